/*
 * Reads default-settings rows by key and merges edits back, each on its own EntityManager; there
 * is no create or delete here.
 */
package de.bridalin.database;

import javax.persistence.EntityManagerFactory;

/**
 * Controller für Tblstammkalkulationsvorgaben.
 */
public class TblstammkalkulationsvorgabenJpaController extends AbstractJpaController<Tblstammkalkulationsvorgaben> {

    public TblstammkalkulationsvorgabenJpaController(EntityManagerFactory emf) {
        super(emf, Tblstammkalkulationsvorgaben.class);
    }

    @Override
    public void edit(Tblstammkalkulationsvorgaben tblstammkalkulationsvorgaben) {
        super.edit(tblstammkalkulationsvorgaben);
    }

    /**
     * Null when no row has this id; a found row is detached.
     */
    public Tblstammkalkulationsvorgaben findTblstammkalkulationsvorgaben(Integer id) {
        return find(id);
    }
}
