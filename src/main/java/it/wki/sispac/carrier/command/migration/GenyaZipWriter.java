/*
 * Collects files in call order through addFile, then save writes them all into the package zip
 * named by PackageDataType, encrypted with AES-256 under the package password. Files must be added
 * before save; files added afterwards are written only by a later save.
 */
package it.wki.sispac.carrier.command.migration;

import it.wki.sispac.carrier.xml.carrierinput.PackageDataType;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.AesKeyStrength;
import net.lingala.zip4j.model.enums.EncryptionMethod;

/**
 * Scrive i file indicati nello zip del package, protetto da password e cifrato AES.
 */
public class GenyaZipWriter {

	private final PackageDataType packageData;
	private final List<File> files = new ArrayList<>();

	public GenyaZipWriter(PackageDataType packageData) {
		this.packageData = packageData;
	}

	public final void addFile(File file) {
		files.add(file);
	}

	/**
	 * Every file gets the same parameters, and the ZipFile is closed by try-with-resources after
	 * adding.
	 */
	public final void save() throws IOException {
		ZipParameters parameters = new ZipParameters();
		parameters.setEncryptFiles(true);
		parameters.setEncryptionMethod(EncryptionMethod.AES);
		parameters.setAesKeyStrength(AesKeyStrength.KEY_STRENGTH_256);
		// getPassword() must be non-null, because it is converted to a char array here.
		try (ZipFile zip = new ZipFile(packageData.getZipFile(), packageData.getPassword().toCharArray())) {
			zip.addFiles(files, parameters);
		}
	}

}
