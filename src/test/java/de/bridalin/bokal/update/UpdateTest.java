/*
 * Runs against the fresh database file that FreshDatabase opens before each test and checks the
 * schema update path. DatabaseWrapper.doUpdate moves the database to a target version and records
 * it in system info, which getCurrentDBVersion reads back as text. Update.checkForUpdates tells
 * whether the stored version is still below a target. Steps that cannot apply return false, and a
 * failed step must leave no extra session open.
 */
package de.bridalin.bokal.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import de.bridalin.FreshDatabase;
import de.bridalin.database.Tbleinheit;
import de.bridalin.wrapper.DatabaseWrapper;

import javax.persistence.EntityManager;

import org.junit.Test;

public class UpdateTest extends FreshDatabase {

    @Test
    public void connectionKeepsStoredRowsAcrossReopen() {
        assertTrue(DatabaseWrapper.emf.isOpen());
        assertTrue(DatabaseWrapper.doUpdate(1.21));
        assertTrue(DatabaseWrapper.speichernNeu(new Tbleinheit()));
        // Closing and reopening proves the stored unit was written to the database file rather
        // than only held in the closed factory; the count of 1 also shows that updating to 1.21
        // seeds no units.
        assertTrue(DatabaseWrapper.closeDatabaseConnection());
        assertTrue(DatabaseWrapper.openDatabaseConnection());
        assertEquals(1, DatabaseWrapper.holeEinheiten().size());
        assertEquals("1.21", DatabaseWrapper.getCurrentDBVersion().getWert1());
    }

    @Test
    public void updateBringsNewDatabaseTo121() {
        // On a new database an update to 1.21 is pending; after doUpdate(1.21) the same check
        // returns false.
        assertTrue(Update.checkForUpdates(1.21));
        assertTrue(DatabaseWrapper.doUpdate(1.21));
        assertEquals("1.21", DatabaseWrapper.getCurrentDBVersion().getWert1());
        assertFalse(Update.checkForUpdates(1.21));
        assertEquals("1", DatabaseWrapper.getCheckForUpdates().getWert1());
        assertNotNull(DatabaseWrapper.holeSettingsKleinbaustelle());
        assertNotNull(DatabaseWrapper.holeSettingsNormalebaustelle());
        assertNotNull(DatabaseWrapper.holeSettingsGrossbaustelle());
    }

    @Test
    public void updateStepByStep() {
        assertTrue(DatabaseWrapper.doUpdate(1.13));
        assertTrue(DatabaseWrapper.doUpdate(1.15));
        assertTrue(DatabaseWrapper.doUpdate(1.21));
        assertEquals("1.21", DatabaseWrapper.getCurrentDBVersion().getWert1());
    }

    @Test
    public void updateRefusesWhatCannotApply() {
        // 1.0 is refused on a new database, 1.14 is accepted, and 1.1 is then refused because it
        // lies below the stored version.
        assertFalse(DatabaseWrapper.doUpdate(1.0));
        assertTrue(DatabaseWrapper.doUpdate(1.14));
        assertFalse(DatabaseWrapper.doUpdate(1.1));
        // The count is taken after the successful and refused steps so only the refused repeat of
        // 1.14 can change it.
        Object sessions = openSessions();
        assertFalse(DatabaseWrapper.doUpdate(1.14));
        // The failed step has given its connection back, so none is held open beside the pool's.
        assertEquals(sessions, openSessions());
    }

    /**
     * Counts the sessions the database reports through a short-lived entity manager, closed in
     * finally so the count itself keeps no session. The result stays an Object because its numeric
     * type comes from the driver, and equals compares two such results.
     */
    private static Object openSessions() {
        EntityManager em = DatabaseWrapper.emf.createEntityManager();
        try {
            return em.createNativeQuery("SELECT COUNT(*) FROM INFORMATION_SCHEMA.SESSIONS").getSingleResult();
        } finally {
            em.close();
        }
    }
}
