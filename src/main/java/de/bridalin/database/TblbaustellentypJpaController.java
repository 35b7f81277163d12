/*
 * Reads the three construction-site types by fixed key and writes changes back with merge in a
 * transaction of their own.
 */
package de.bridalin.database;

import javax.persistence.EntityManagerFactory;

/**
 * Controller für Tblbaustellentyp.
 */
public class TblbaustellentypJpaController extends AbstractJpaController<Tblbaustellentyp> {

    public TblbaustellentypJpaController(EntityManagerFactory emf) {
        super(emf, Tblbaustellentyp.class);
    }

    @Override
    public void edit(Tblbaustellentyp tblbaustellentyp) {
        super.edit(tblbaustellentyp);
    }

    // The keys are the ones that update 1.1 writes.

    public Tblbaustellentyp getKleinbaustelle() {
        // Returns a detached copy, or null when no row with key 1 exists; changes to it reach the
        // table only through edit.
        return find(1);
    }

    public Tblbaustellentyp getNormalebaustelle() {
        return find(2);
    }

    public Tblbaustellentyp getGrossbaustelle() {
        return find(3);
    }
}
