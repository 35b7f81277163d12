/*
 * Maps the demo settings row holding a single lock flag; the demo controller reads the first row
 * and merges changes back.
 */
package de.bridalin.demodatabase;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Die Settings der Demo-Version (Tabelle DEMO_SETTINGS); LOCKALL 1 sperrt die Demo-Datenbank.
 */
@Entity
@Table(name = "DEMO_SETTINGS")
public class DemoSettings {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "ID")
    private Integer id;
    /**
     * Primitive int, so a new object starts at 0.
     */
    @Column(name = "LOCKALL")
    private int lockall;

    public int getLockall() {
        return lockall;
    }

    public void setLockall(int lockall) {
        this.lockall = lockall;
    }
}
