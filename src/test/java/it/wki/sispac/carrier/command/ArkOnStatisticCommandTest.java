/*
 * Runs an arkon-statistic command through CarrierTestSupport and expects it to fail with code 500
 * and the licence message for module CR4D0, leaving no output.xml in the temporary directory.
 */
package it.wki.sispac.carrier.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import it.wki.sispac.carrier.CarrierTestSupport;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ArkOnStatisticCommandTest {

	@TempDir
	Path dir;

	@Test
	void licenceCheckRefusesBeforeAnyCall() {
		CommandException e = assertThrows(CommandException.class, () -> CarrierTestSupport.run(dir,
				"<arkon-statistic timeout='1000'><url>http://127.0.0.1:9/ark</url><login>studio</login>"
				+ "<password>pwd</password><id-studio>42</id-studio></arkon-statistic>"));
		assertEquals(500L, e.getCode());
		assertEquals("Licenza non disponibile per il modulo CR4D0!", e.getMessage());
		// The missing output.xml shows the refusal comes before any output is written.
		assertFalse(Files.exists(dir.resolve("output.xml")));
	}

}
