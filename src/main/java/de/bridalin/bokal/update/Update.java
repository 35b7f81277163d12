/*
 * Brings the database schema up to the running program's version by running native SQL steps, and
 * separately checks a published text file for a newer release. checkForUpdates compares the
 * running version with the VERSION row read through DatabaseWrapper. doUpdate dispatches on the
 * exact running version to a chain of ...Logic methods; each one first recurses to the level below
 * when the stored version is missing or too low, then runs its own step. Each step opens its own
 * EntityManager and transaction, so a chain that fails midway keeps the steps already committed.
 * isUpdateAvailable does not touch the database: it reads a semicolon-separated key line and value
 * line from a URL.
 */
package de.bridalin.bokal.update;

import de.bridalin.database.Tblsysteminfo;
import de.bridalin.wrapper.DatabaseWrapper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.EntityTransaction;
import javax.persistence.Query;

public class Update {

    /**
     * A missing version row returns true, so an empty database always counts as needing an update.
     * Otherwise the comparison is numeric, e.g. running 1.21 against stored '1.15' gives true, and
     * an equal or lower running version gives false. Any exception, such as a non-numeric WERT1 or
     * a null internalVersion failing to unbox, yields false.
     */
    public static boolean checkForUpdates(Double internalVersion) {
        try {
            Tblsysteminfo currentDBVersion = DatabaseWrapper.getCurrentDBVersion();
            if (currentDBVersion == null) {
                return true;
            }

            return internalVersion > Double.parseDouble(currentDBVersion
                    .getWert1());

        } catch (Exception e) {
            return false; //no update on failure
        }
    }

    /**
     * The Double is unboxed and compared for exact equality with each literal, so any other value
     * matches no branch and returns false without touching the database. The version row is read
     * once here and passed down, so every ...Logic method decides its path from the state before
     * any step ran.
     */
    public static boolean doUpdate(EntityManagerFactory emf, Double internalVersion) {
        Tblsysteminfo currentDBVersion = DatabaseWrapper.getCurrentDBVersion();
        /**
         * Versions 1.1 to 1.12 are only applied to a database without version info.
         * All later versions step up from the version stored in the database.
         */
        if (internalVersion == 1.1 || internalVersion == 1.11 || internalVersion == 1.12) {
            // For these versions an existing version row is left unchanged and reported as
            // failure.
            if (currentDBVersion != null) {
                return false;
            }
            return doUpdateV110(emf);
        } else if (internalVersion == 1.13) {
            // Without a version row the V1.1 step runs first, and 1.13 is not attempted if it
            // fails. With a row present, doUpdateV113 runs whatever value is stored.
            boolean updateOK = false;
            if (currentDBVersion == null) {
                updateOK = doUpdateV110(emf);
                if (!updateOK) {
                    return updateOK;
                }
            }
            return doUpdateV113(emf);
        } else if (internalVersion == 1.14) {
            // From 1.14 on, each level delegates to its ...Logic method, which chains down through
            // the lower levels as needed.
            return doUpdateToV114Logic(currentDBVersion, emf);
        } else if (internalVersion == 1.15) {
            return doUpdateToV115Logic(currentDBVersion, emf);
        } else if (internalVersion == 1.21) {
            return doUpdateToV121Logic(currentDBVersion, emf);
        }
        return false;
    }

    /**
     * Each step runs all of its statements in one transaction. The stored version is the last
     * statement written. Any exception is printed, the transaction is rolled back, and the step
     * returns false.
     */
    private static boolean doUpdateV110(EntityManagerFactory emf) {
        boolean updateOK = true;
        EntityManager emUpdate = emf.createEntityManager();
        try {
            EntityTransaction transaction = emUpdate.getTransaction();
            transaction.begin();
            // The lookup table is created first because the foreign key added to TBLPOSITION below
            // must reference an existing table.
            Query createQuery = emUpdate
                    .createNativeQuery("CREATE TABLE TBLBAUSTELLENTYP (    "
                            + "ID INT(10) NOT NULL,    "
                            + "BESCHREIBUNG VARCHAR(255) NOT NULL,    "
                            + "FLAECHE DOUBLE(17) NOT NULL,    "
                            + "ARBEITSZEIT DOUBLE(17) NOT NULL,    "
                            + "PRIMARY KEY (ID));");
            createQuery.executeUpdate();
            // Seeds three site types; ID 2 must exist before TBLPOSITION gets a column defaulting
            // to 2 and a foreign key on it.
            createQuery = emUpdate
                    .createNativeQuery("INSERT INTO BODENPROG.TBLBAUSTELLENTYP "
                            + "(ID, BESCHREIBUNG, FLAECHE, "
                            + "ARBEITSZEIT ) VALUES "
                            + "(1, 'Kleinbaustelle', 20.0, 10.0);");
            createQuery.executeUpdate();
            createQuery = emUpdate
                    .createNativeQuery("INSERT INTO BODENPROG.TBLBAUSTELLENTYP "
                            + "(ID, BESCHREIBUNG, FLAECHE, "
                            + "ARBEITSZEIT ) VALUES "
                            + "(2, 'Normale Baustelle', 0.0, 0.0);");
            createQuery.executeUpdate();
            createQuery = emUpdate
                    .createNativeQuery("INSERT INTO BODENPROG.TBLBAUSTELLENTYP "
                            + "(ID, BESCHREIBUNG, FLAECHE, "
                            + "ARBEITSZEIT ) VALUES "
                            + "(3, 'Großbaustelle', 80.0, "
                            + "-10.0);");
            createQuery.executeUpdate();
            createQuery = emUpdate
                    .createNativeQuery("ALTER TABLE BODENPROG.TBLPOSITION "
                            + "ADD RABATT_EURO DOUBLE(17) DEFAULT '0.0' "
                            + "NOT NULL;");
            createQuery.executeUpdate();
            // The NOT NULL column with DEFAULT '2' fills every existing TBLPOSITION row with 2,
            // which the foreign key added next checks against the seeded row.
            createQuery = emUpdate
                    .createNativeQuery("ALTER TABLE BODENPROG.TBLPOSITION "
                            + "ADD FK_TBLBAUSTELLENTYP_ID INT(10) DEFAULT '2' "
                            + "NOT NULL;");
            createQuery.executeUpdate();
            createQuery = emUpdate
                    .createNativeQuery("ALTER TABLE BODENPROG.TBLPOSITION "
                            + "ADD FOREIGN KEY (FK_TBLBAUSTELLENTYP_ID) "
                            + "REFERENCES BODENPROG.TBLBAUSTELLENTYP(ID);");
            createQuery.executeUpdate();
            createQuery = emUpdate
                    .createNativeQuery("ALTER TABLE BODENPROG.TBLPOSITION "
                            + "ADD RABATT_ARBEITSZEIT DOUBLE(17) DEFAULT '0.0' "
                            + "NOT NULL;");
            createQuery.executeUpdate();
            // The VERSION row is inserted with key 1 instead of updated; every caller runs this
            // step only when the version row was absent.
            createQuery = emUpdate
                    .createNativeQuery("INSERT INTO BODENPROG.TBLSYSTEMINFO "
                            + "(PK_SYSTEMINFO_ID, NAME, WERT1, WERT2 ) VALUES "
                            + "(1, 'VERSION', '1.1', '');");
            createQuery.executeUpdate();
            transaction.commit();
        } catch (Exception e) {
            System.out.println("Exception " + e);
            updateOK = false;
            // Rollback runs only when the transaction is still active, because a failed commit can
            // leave it inactive already.
            if (emUpdate.getTransaction().isActive()) {
                emUpdate.getTransaction().rollback();
            }
        } finally {
            // The EntityManager is closed on every path, so each step leaves nothing open for the
            // next one.
            emUpdate.close();
        }
        return updateOK;
    }

    /**
     * The two NOT NULL columns carry defaults so the ALTER also works on a table with rows:
     * existing materials get price 0.0 and MWST 19.0. BESCHREIBUNG is nullable and needs none.
     */
    private static boolean doUpdateV113(EntityManagerFactory emf) {
        boolean updateOK = true;
        EntityManager emUpdate = emf.createEntityManager();
        try {
            EntityTransaction transaction = emUpdate.getTransaction();
            transaction.begin();
            Query createQuery = emUpdate
                    .createNativeQuery("ALTER TABLE BODENPROG.TBLSTAMMMATERIAL "
                            + "ADD VERKAUFSPREIS_EURO DOUBLE(17) DEFAULT '0.0' "
                            + "NOT NULL;");
            createQuery.executeUpdate();
            createQuery = emUpdate
                    .createNativeQuery("ALTER TABLE BODENPROG.TBLSTAMMMATERIAL "
                            + "ADD MWST DOUBLE(17) DEFAULT '19.0' "
                            + "NOT NULL;");
            createQuery.executeUpdate();
            createQuery = emUpdate
                    .createNativeQuery("ALTER TABLE BODENPROG.TBLSTAMMMATERIAL "
                            + "ADD BESCHREIBUNG CLOB;");
            createQuery.executeUpdate();
            // If no VERSION row exists, this UPDATE changes zero rows without raising, so the
            // columns are added but no version is stored.
            createQuery = emUpdate
                    .createNativeQuery("UPDATE BODENPROG.TBLSYSTEMINFO "
                            + "SET WERT1 = '1.13' WHERE NAME = 'VERSION';");
            createQuery.executeUpdate();
            transaction.commit();
        } catch (Exception e) {
            System.out.println("Exception " + e);
            updateOK = false;
            if (emUpdate.getTransaction().isActive()) {
                emUpdate.getTransaction().rollback();
            }
        } finally {
            emUpdate.close();
        }
        return updateOK;
    }

    /**
     * Inserts the CHECK_FOR_UPDATES row with key 2 and value '1', then sets VERSION to '1.14'. If
     * a row with key 2 already exists, the insert fails, everything rolls back, and the step
     * returns false.
     */
    private static boolean doUpdateV114(EntityManagerFactory emf) {
        boolean updateOK = true;
        EntityManager emUpdate = emf.createEntityManager();
        try {
            EntityTransaction transaction = emUpdate.getTransaction();
            transaction.begin();
            Query createQuery;
            createQuery = emUpdate
                    .createNativeQuery("INSERT INTO BODENPROG.TBLSYSTEMINFO "
                            + "(PK_SYSTEMINFO_ID, NAME, WERT1, WERT2 ) VALUES "
                            + "(2, 'CHECK_FOR_UPDATES', '1', '');");
            createQuery.executeUpdate();
            createQuery = emUpdate
                    .createNativeQuery("UPDATE BODENPROG.TBLSYSTEMINFO "
                            + "SET WERT1 = '1.14' WHERE NAME = 'VERSION';");
            createQuery.executeUpdate();
            transaction.commit();
        } catch (Exception e) {
            System.out.println("Exception " + e);
            updateOK = false;
            if (emUpdate.getTransaction().isActive()) {
                emUpdate.getTransaction().rollback();
            }
        } finally {
            emUpdate.close();
        }
        return updateOK;
    }

//Code for updates, based on Tblsysteminfo that applies V1.1 only if the database has no version info yet
    private static boolean doUpdateToV114Logic(Tblsysteminfo currentDBVersion, EntityManagerFactory emf) {
        //check 1.13
        if (currentDBVersion != null) {
            // A stored 1.13 needs only the 1.14 step. Any other stored value falls through and
            // runs 1.13 and then 1.14; e.g. stored '1.1' runs doUpdateV113 and doUpdateV114. A
            // non-numeric WERT1 throws NumberFormatException, which nothing on this path catches.
            if (Double.parseDouble(currentDBVersion.getWert1()) == 1.13) {
                return doUpdateV114(emf);
            }
        } else {
            //Install V1.1
            boolean updateOK = doUpdateV110(emf);
            // If V1.1 fails, its transaction has rolled back, so the database still has no version
            // row.
            if (!updateOK) {
                return updateOK;
            }
        }
        //Install latest from here
        boolean updateOK = doUpdateV113(emf);
        // A failed 1.13 step leaves 1.14 unapplied, while an earlier V1.1 commit stays in place.
        if (!updateOK) {
            return updateOK;
        }
        return doUpdateV114(emf);
    }

    /**
     * BETRIEBLICHE_KOSTEN is added to two tables, and existing rows are filled with the defaults:
     * 25.0 in TBLSTAMMKALKULATIONSVORGABEN and 0 in TBLKALKULATION.
     */
    private static boolean doUpdateV115(EntityManagerFactory emf) {
        boolean updateOK = true;
        EntityManager emUpdate = emf.createEntityManager();
        try {
            EntityTransaction transaction = emUpdate.getTransaction();
            transaction.begin();
            Query createQuery;
            createQuery = emUpdate
                    .createNativeQuery("ALTER TABLE BODENPROG.TBLSTAMMKALKULATIONSVORGABEN "
                            + "ADD BETRIEBLICHE_KOSTEN DOUBLE(17) DEFAULT '25.0' "
                            + "NOT NULL;");
            createQuery.executeUpdate();
            createQuery = emUpdate
                    .createNativeQuery("ALTER TABLE BODENPROG.TBLKALKULATION "
                            + "ADD BETRIEBLICHE_KOSTEN DOUBLE(17) DEFAULT '0' "
                            + "NOT NULL;");
            createQuery.executeUpdate();
            createQuery = emUpdate
                    .createNativeQuery("UPDATE BODENPROG.TBLSYSTEMINFO "
                            + "SET WERT1 = '1.15' WHERE NAME = 'VERSION';");
            createQuery.executeUpdate();
            transaction.commit();
        } catch (Exception e) {
            System.out.println("Exception " + e);
            updateOK = false;
            if (emUpdate.getTransaction().isActive()) {
                emUpdate.getTransaction().rollback();
            }
        } finally {
            emUpdate.close();
        }
        return updateOK;
    }

//Code for updates, based on Tblsysteminfo that allows to jump over versions depending on systeminfo
    private static boolean doUpdateToV115Logic(Tblsysteminfo currentDBVersion, EntityManagerFactory emf) {
        // The || short-circuits, so parseDouble never sees a null row. A missing row or a stored
        // version below 1.14 first runs the 1.14 chain, e.g. stored '1.13' runs V114 then V115. A
        // stored 1.14 or higher goes straight to V115.
        if ((currentDBVersion == null) || (Double.parseDouble(currentDBVersion.getWert1()) < 1.14)) {
            if (doUpdateToV114Logic(currentDBVersion, emf)) {
                return doUpdateV115(emf);
            }
            return false;
        } else {
            return doUpdateV115(emf);
        }
    }

    /**
     * Only rewrites the stored version; this level adds no schema change.
     */
    private static boolean doUpdateV121(EntityManagerFactory emf) {
        boolean updateOK = true;
        EntityManager emUpdate = emf.createEntityManager();
        try {
            EntityTransaction transaction = emUpdate.getTransaction();
            transaction.begin();
            Query createQuery;
            createQuery = emUpdate
                    .createNativeQuery("UPDATE BODENPROG.TBLSYSTEMINFO "
                            + "SET WERT1 = '1.21' WHERE NAME = 'VERSION';");
            createQuery.executeUpdate();
            transaction.commit();
        } catch (Exception e) {
            System.out.println("Exception " + e);
            updateOK = false;
            if (emUpdate.getTransaction().isActive()) {
                emUpdate.getTransaction().rollback();
            }
        } finally {
            emUpdate.close();
        }
        return updateOK;
    }

    private static boolean doUpdateToV121Logic(Tblsysteminfo currentDBVersion, EntityManagerFactory emf) {
        // Same pattern one level up. Traced from an empty database, the call runs V1.1, V1.13,
        // V1.14, V1.15 and V1.21 as five separate transactions and stops at the first that returns
        // false.
        if ((currentDBVersion == null) || (Double.parseDouble(currentDBVersion.getWert1()) < 1.15)) {
            if (doUpdateToV115Logic(currentDBVersion, emf)) {
                return doUpdateV121(emf);
            }
            return false;
        } else {
            return doUpdateV121(emf);
        }
    }

    /**
     * This method checks against the UpdateUrl for a newer version of BOKal.
     * There is NO security or authentication measure in place.
     *
     * @param updateURL can be null if no update is wanted
     * @param internalVersion the version of the running program
     * @return true if the published CurrentVersion is newer than internalVersion
     */
    public static boolean isUpdateAvailable(String updateURL, Double internalVersion) {

        // Declared outside the try so the finally block can close it.
        BufferedReader in = null;
        try {
            // A null updateURL makes this constructor throw MalformedURLException, an IOException,
            // so it is logged and false is returned.
            URL url = new URL(updateURL);
            in = new BufferedReader(
                    new InputStreamReader(url.openStream()));

            String inputLine;
            String[] keys = null;
            String[] values = null;
            boolean firstLine = true;
            // The first line gives the keys, and each later line replaces values, so only the last
            // line counts. E.g. lines 'CurrentVersion' and '1.22' map CurrentVersion to 1.22.
            while ((inputLine = in.readLine()) != null) {
                if (firstLine) {
                    keys = inputLine.split(";");
                } else {
                    values = inputLine.split(";");
                }
                firstLine = false;
            }

            // The finally block closes the reader again; closing an already closed BufferedReader
            // has no effect.
            in.close();
            HashMap<String, String> updateValues = new HashMap<>();
            // Keys and values must pair one to one. A file with only a header line leaves values
            // null and returns false.
            if ((keys != null) && (keys.length > 0) && (values != null) && (values.length > 0) && (keys.length == values.length)) {
                for (int i = 0; i < keys.length; i++) {
                    updateValues.put(keys[i], values[i]);
                }
                // Without a CurrentVersion key, get returns null and parseDouble throws
                // NullPointerException, and a non-numeric value throws NumberFormatException;
                // neither is caught by the IOException handler.
                double currentVersion = Double.parseDouble(updateValues.get("CurrentVersion"));
                // The check is strictly greater, so a published version equal to the running one
                // is not reported as an update.
                if (currentVersion > internalVersion) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }

        } catch (IOException ex) {
            // Network and read failures are logged at SEVERE and then fall through to return
            // false.
            Logger.getLogger(Update.class
                    .getName()).log(Level.SEVERE, null, ex);
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException ex) {
                Logger.getLogger(Update.class
                        .getName()).log(Level.SEVERE, null, ex);
            }
        }
        return false;
    }

}
