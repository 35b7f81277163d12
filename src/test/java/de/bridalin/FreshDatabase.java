package de.bridalin;

import de.bridalin.wrapper.DatabaseWrapper;

import java.io.File;

import org.junit.After;
import org.junit.Before;

/**
 * Each test starts on a new database file in the working directory, opened as the program opens it.
 */
public abstract class FreshDatabase {

    @Before
    public void openNewDatabase() {
        new File("bodenprog.mv.db").delete();
        new File("bodenprog.trace.db").delete();
        DatabaseWrapper.openDatabaseConnection();
    }

    @After
    public void closeDatabase() {
        if (DatabaseWrapper.emf.isOpen()) {
            DatabaseWrapper.closeDatabaseConnection();
        }
    }
}
