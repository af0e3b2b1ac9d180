/*
 * Checks that CarrierMain.execute rejects a carrier input whose operation holds no known command
 * element. It must throw a CommandException with code 500 and leave no output.xml behind.
 */
package it.wki.sispac.carrier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import it.wki.sispac.carrier.command.CommandException;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CarrierMainTest {

	@TempDir
	Path dir;

	@Test
	void inputWithoutKnownOperationIsRefusedWithoutOutput() {
		CommandException e = assertThrows(CommandException.class, () -> CarrierTestSupport.run(dir, "<unknown/>"));
		assertEquals(500L, e.getCode());
		// CarrierTestSupport.run deletes output.xml first, so its absence shows that this run
		// wrote nothing.
		assertFalse(Files.exists(dir.resolve("output.xml")));
	}

}
