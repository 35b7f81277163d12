/*
 * Runs a sample session through DatabaseWrapper. It opens the connection and updates the database
 * when the check asks for it. It then stores one unit, one calculation and two positions, reads
 * them back and closes the connection. The positions are saved after the calculation so that each
 * one points to a calculation that has already been stored.
 */
package de.bridalin.example;

import de.bridalin.bokal.update.Update;
import de.bridalin.database.Tbleinheit;
import de.bridalin.database.Tblkalkulation;
import de.bridalin.database.Tblposition;
import de.bridalin.wrapper.DatabaseWrapper;

/**
 * Beispiel für einen Aufrufer: öffnet die Datenbank ./bodenprog, bringt sie auf Version 1.21,
 * speichert eine Einheit und eine Kalkulation mit zwei Positionen und liest sie wieder aus.
 */
public class Example {

    /**
     * Passed to both the update check and the update itself, so both use the same version.
     */
    private static final double PROGRAM_VERSION = 1.21;

    public static void main(String[] args) {
        DatabaseWrapper.openDatabaseConnection();
        if (Update.checkForUpdates(PROGRAM_VERSION)) {
            System.out.println("Update auf " + PROGRAM_VERSION + ": " + DatabaseWrapper.doUpdate(PROGRAM_VERSION));
        }
        // Read after the update, so the printed version is the one now installed; the result is
        // dereferenced directly, so a missing VERSION row would end the program here.
        System.out.println("DB-Version: " + DatabaseWrapper.getCurrentDBVersion().getWert1());

        Tbleinheit einheit = new Tbleinheit();
        einheit.setBezeichnung("m²");
        DatabaseWrapper.speichernNeu(einheit);
        System.out.println("Gespeichert: Einheit " + einheit.getPkEinheitId() + " " + einheit.getBezeichnung());
        Tblkalkulation kalk = new Tblkalkulation();
        kalk.setBezeichnung("Wohnzimmer");
        DatabaseWrapper.speichernNeuExplizit(kalk);
        System.out.println("Gespeichert: Kalkulation " + kalk.getPkKalkulationId() + " " + kalk.getBezeichnung());
        for (int i = 0; i < 2; i++) {
            Tblposition pos = new Tblposition();
            // The position owns the foreign key, so this link is what makes it appear in the
            // calculation's collection when read back.
            pos.setFkKalkulationId(kalk);
            DatabaseWrapper.speichernNeuExplizit(pos);
            System.out.println("Gespeichert: Position " + pos.getPkPositionId());
        }

        for (Tbleinheit gelesen : DatabaseWrapper.holeEinheiten()) {
            System.out.println("Gelesen: Einheit " + gelesen.getPkEinheitId() + " " + gelesen.getBezeichnung());
        }
        // Reads the calculation again by the key the save filled in, so the positions come from
        // the database rather than from the object built above.
        Tblkalkulation gelesen = DatabaseWrapper.holeKalkulation(kalk.getPkKalkulationId());
        System.out.println("Gelesen: Kalkulation " + gelesen.getPkKalkulationId() + " " + gelesen.getBezeichnung());
        for (Tblposition pos : gelesen.getTblpositionCollection()) {
            System.out.println("Gelesen: Position " + pos.getPkPositionId());
        }
        DatabaseWrapper.closeDatabaseConnection();
    }
}
