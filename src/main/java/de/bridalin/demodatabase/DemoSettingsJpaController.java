package de.bridalin.demodatabase;

import de.bridalin.database.AbstractJpaController;

import javax.persistence.EntityManagerFactory;

/**
 * Controller für DemoSettings.
 */
public class DemoSettingsJpaController extends AbstractJpaController<DemoSettings> {

    public DemoSettingsJpaController(EntityManagerFactory emf) {
        super(emf, DemoSettings.class);
    }

    @Override
    public void edit(DemoSettings demoSettings) {
        super.edit(demoSettings);
    }

    /**
     * Die Zeile der Demo-Settings, null, wenn es keine gibt.
     */
    public DemoSettings getDemoSettings() {
        return findFirst("SELECT d FROM DemoSettings d");
    }
}
