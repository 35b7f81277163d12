/*
 * Makes edit, delete-by-id and list-all public for units; edit merges the given object in a
 * transaction, so a changed label is written even when the object is detached.
 */
package de.bridalin.database;

import java.util.List;

import javax.persistence.EntityManagerFactory;

/**
 * Controller für Tbleinheit.
 */
public class TbleinheitJpaController extends AbstractJpaController<Tbleinheit> {

    public TbleinheitJpaController(EntityManagerFactory emf) {
        super(emf, Tbleinheit.class);
    }

    @Override
    public void edit(Tbleinheit tbleinheit) {
        super.edit(tbleinheit);
    }

    @Override
    public void destroy(Integer id) {
        super.destroy(id);
    }

    public List<Tbleinheit> findTbleinheitEntities() {
        return findEntities();
    }
}
