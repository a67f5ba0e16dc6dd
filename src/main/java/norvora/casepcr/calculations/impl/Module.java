/*
 * Guice configuration for PCR calculations. It declares a map from product category to
 * CasePCRChart but adds no entries, so other modules can contribute charts to that same map. It
 * also registers PCRBOMImpl in six separate BOM sets, one per BOM interface. Code that injects any
 * of those sets therefore finds PCRBOMImpl alongside whatever other modules add.
 */
package norvora.casepcr.calculations.impl;

import com.google.inject.AbstractModule;
import com.google.inject.multibindings.MapBinder;
import com.google.inject.multibindings.Multibinder;

import norvora.casepcr.bom.impl.PCRBOMImpl;
import norvora.codetable.impl.PRODUCTCATEGORYEntry;
import norvora.util.ctm.bom.DeleteBOM;
import norvora.util.ctm.bom.DependentBOM;
import norvora.util.ctm.bom.ExistenceBOM;
import norvora.util.ctm.bom.InformationalBOM;
import norvora.util.ctm.bom.ReadAndUpsertBOM;
import norvora.util.ctm.bom.SecurityBOM;

/** GUICE module to set up the chart map and the PCR BOM bindings. */
public class Module extends AbstractModule {

  @Override
  public void configure() {

    // Set up the chart map
    MapBinder.newMapBinder(binder(), PRODUCTCATEGORYEntry.class,
        CasePCRChart.class);

    // Each newSetBinder call creates or joins the set for that interface. addBinding then adds
    // PCRBOMImpl without replacing entries that other modules put in the same set.
    final Multibinder<ReadAndUpsertBOM> readAndUpsertBOMBinder =
        Multibinder.newSetBinder(binder(), ReadAndUpsertBOM.class);
    readAndUpsertBOMBinder.addBinding().to(PCRBOMImpl.class);
    final Multibinder<InformationalBOM> informationalBOMBinder =
        Multibinder.newSetBinder(binder(), InformationalBOM.class);
    informationalBOMBinder.addBinding().to(PCRBOMImpl.class);
    final Multibinder<SecurityBOM> securityBOMBinder =
        Multibinder.newSetBinder(binder(), SecurityBOM.class);
    securityBOMBinder.addBinding().to(PCRBOMImpl.class);
    final Multibinder<DeleteBOM> deleteBOMBinder =
        Multibinder.newSetBinder(binder(), DeleteBOM.class);
    deleteBOMBinder.addBinding().to(PCRBOMImpl.class);
    final Multibinder<DependentBOM> dependentBOMBinder =
        Multibinder.newSetBinder(binder(), DependentBOM.class);
    dependentBOMBinder.addBinding().to(PCRBOMImpl.class);
    final Multibinder<ExistenceBOM> existenceBOMBinder =
        Multibinder.newSetBinder(binder(), ExistenceBOM.class);
    existenceBOMBinder.addBinding().to(PCRBOMImpl.class);
  }

}
