/*
 * Exposes edit, delete-by-id, list-all and find-by-id for master materials, each call on its own
 * EntityManager.
 */
package de.bridalin.database;

import java.util.List;

import javax.persistence.EntityManagerFactory;

/**
 * Controller für Tblstammmaterial.
 */
public class TblstammmaterialJpaController extends AbstractJpaController<Tblstammmaterial> {

    public TblstammmaterialJpaController(EntityManagerFactory emf) {
        super(emf, Tblstammmaterial.class);
    }

    @Override
    public void edit(Tblstammmaterial tblstammmaterial) {
        super.edit(tblstammmaterial);
    }

    /**
     * Deletes through a reference, so nothing is loaded first; an unknown id fails inside the
     * transaction and the exception reaches the caller.
     */
    @Override
    public void destroy(Integer id) {
        super.destroy(id);
    }

    public List<Tblstammmaterial> findTblstammmaterialEntities() {
        return findEntities();
    }

    public Tblstammmaterial findTblstammmaterial(Integer id) {
        return find(id);
    }
}
