/*
 * Makes create, edit, delete, list-all and find-by-id public for calculations; every call opens
 * and closes its own EntityManager, so any object it returns is detached.
 */
package de.bridalin.database;

import java.util.List;

import javax.persistence.EntityManagerFactory;

/**
 * Controller für Tblkalkulation.
 */
public class TblkalkulationJpaController extends AbstractJpaController<Tblkalkulation> {

    public TblkalkulationJpaController(EntityManagerFactory emf) {
        super(emf, Tblkalkulation.class);
    }

    @Override
    public void create(Tblkalkulation tblkalkulation) {
        super.create(tblkalkulation);
    }

    @Override
    public void edit(Tblkalkulation tblkalkulation) {
        super.edit(tblkalkulation);
    }

    @Override
    public void destroy(Integer id) {
        super.destroy(id);
    }

    public List<Tblkalkulation> findTblkalkulationEntities() {
        return findEntities();
    }

    /**
     * Null when no calculation has this id; a null id goes straight to EntityManager.find, which
     * rejects it with an IllegalArgumentException.
     */
    public Tblkalkulation findTblkalkulation(Integer id) {
        return find(id);
    }
}
