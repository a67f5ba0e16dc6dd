/*
 * Describes one PCR range-mapping row as a leaf in the business-object tree. The configuration
 * builder's getChildBOs creates one of these for each mapping and sets its ID. This class supplies
 * only the entity name and an adapter that every instance shares.
 */
package norvora.casepcr.bom.impl;

import norvora.casepcr.entity.impl.PCRRangeMappingAdapter;
import norvora.casepcr.entity.struct.PCRRangeMappingDtls;
import norvora.ctm.bom.util.impl.AbstractEntityBOBuilder;
import norvora.util.persistence.EntityAdapter;
import norvora.util.persistence.GuiceWrapper;

public class PCRRangeMappingEntityBOBuilder
  extends AbstractEntityBOBuilder<Long, PCRRangeMappingDtls> {

  private static final PCRRangeMappingAdapter PCR_RANGE_MAPPING_ADAPTER = new PCRRangeMappingAdapter();

  @Override
  public EntityAdapter<Long, PCRRangeMappingDtls> getEntityAdapter() {

    return PCR_RANGE_MAPPING_ADAPTER;
  }

  @Override
  public String getName() {

    return PCRBusinessObjectConst.kPCRRangeMappingBusinessObjectName;
  }

  public PCRRangeMappingEntityBOBuilder() {

    // Inject dependencies using Guice
    GuiceWrapper.getInjector().injectMembers(this);
  }

}
