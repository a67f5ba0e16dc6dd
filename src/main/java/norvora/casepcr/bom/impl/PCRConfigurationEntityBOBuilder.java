/*
 * Handles the PCR configuration entity within the business-object tree. It names the entity and
 * supplies its adapter. It also builds one range-mapping builder per mapping that belongs to this
 * configuration. insertDtls first checks the new configuration's dates against the published ones.
 * It then runs a DataAccess insert whose settings come from a configuration property, an audit
 * helper found by reflection, and a probe for version-number support. Checked exceptions from
 * validation or the insert are rethrown unchecked, because insertDtls declares none.
 */
package norvora.casepcr.bom.impl;

import com.google.inject.Inject;
import com.google.inject.Provider;

import norvora.casepcr.codetable.impl.PCRSTATUSEntry;
import norvora.casepcr.entity.impl.PCRConfigurationAdapter;
import norvora.casepcr.entity.struct.PCRConfigurationDtls;
import norvora.casepcr.impl.PCRConfiguration;
import norvora.casepcr.impl.PCRConfigurationDAO;
import norvora.casepcr.impl.PCRRangeMapping;
import norvora.casepcr.impl.PCRRangeMappingDAO;
import norvora.ctm.bom.util.impl.AbstractBOBuilder;
import norvora.ctm.bom.util.impl.AbstractEntityBOBuilder;
import norvora.ctm.bom.util.message.impl.ABSTRACTENTITYBOBUILDERExceptionCreator;
import norvora.message.casepcr.impl.BPOPCRCONFIGURATIONExceptionCreator;
import norvora.util.dataaccess.AuditMappingsHelper;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.UnimplementedException;
import norvora.util.persistence.EntityAdapter;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.persistence.ValidationHelper;
import norvora.util.resources.Configuration;
import norvora.util.resources.Trace;
import norvora.util.type.DateRange;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PCRConfigurationEntityBOBuilder
  extends AbstractEntityBOBuilder<Long, PCRConfigurationDtls> {

  /**
   * One adapter is shared by all builder instances, because it is static and created once.
   */
  private static final PCRConfigurationAdapter PCR_CONFIGURATION_ADAPTER = new PCRConfigurationAdapter();

  @Inject
  private Provider<PCRRangeMappingEntityBOBuilder> pcrRangeMappingEntityBOProvider;

  @Inject
  private PCRRangeMappingDAO pcrRangeMappingDAO;

  @Inject
  private PCRConfigurationDAO pcrConfigurationDAO;

  @Override
  public EntityAdapter<Long, PCRConfigurationDtls> getEntityAdapter() {

    return PCR_CONFIGURATION_ADAPTER;
  }

  @Override
  public String getName() {

    return PCRBusinessObjectConst.kPCRConfigurationBusinessObjectName;
  }

  @Override
  public List<AbstractBOBuilder> getChildBOs() {

    final List<AbstractBOBuilder> childBOs = new ArrayList<>();

    // getID() must already be set, as getInitialBO does, or there is no configuration to look up
    // mappings for.
    final PCRConfiguration pcrConfiguration = this.pcrConfigurationDAO.get(
      getID());

    for (final PCRRangeMapping pcrRangeMapping : this.pcrRangeMappingDAO.search(
      pcrConfiguration)) {
      // Each mapping gets a fresh builder from the provider, so setting its ID does not change the
      // builders already added.
      final PCRRangeMappingEntityBOBuilder pcrRangeMappingEntityBOBuilder =
        this.pcrRangeMappingEntityBOProvider.get();
      pcrRangeMappingEntityBOBuilder.setID(pcrRangeMapping.getID());
      childBOs.add(pcrRangeMappingEntityBOBuilder);
    }

    return childBOs;
  }

  public PCRConfigurationEntityBOBuilder() {

    // Inject dependencies using Guice
    GuiceWrapper.getInjector().injectMembers(this);
  }

  @Override
  protected void insertDtls() {

    if (Trace.atLeast(Trace.kTraceVerbose)) {
      Trace.kTopLevelLogger.info(
        ABSTRACTENTITYBOBUILDERExceptionCreator.INFO_INSERTING_ENTITY(
          this.getName(), getID().toString()).getMessage());
    }

    // The insert's settings are worked out from this builder on every insert: audit helper only
    // when hasAuditMappings() is true, otherwise null, and optimistic locking only if the adapter
    // can report a version number.
    final DatabaseMetaData metaData = new DatabaseMetaData(
      DataAccess.kNoResultClass,
      this.getEntityAdapter().getDtlsClass(), DataAccess.kNoArg2Class, "insert",
      this.getEntityName(), this.getInsertMethodName(),
      this.isInsertAuditingEnabled(),
      (AuditMappingsHelper) (this.hasAuditMappings() ? this.getHelperInstance()
        : null),
      this.isOptimisticLockingEnabled(), "", "", this.hasLastUpdatedField());

    final DataAccess insertDataAccess = DataAccessFactory
      .newInstance(metaData);

    try {

      // Validation runs before execute, so the overlap check sees the table as it was before this
      // row went in.
      preInsertValidation();
      insertDataAccess.execute(null, getDtls());

    } catch (final AppException e) {

      // insertDtls declares no checked exceptions, so AppException and InformationalException are
      // wrapped in AppRuntimeException and the failure still reaches the caller.
      throw new AppRuntimeException(e);
    } catch (final InformationalException e) {

      throw new AppRuntimeException(e);
    }
  }

  /**
   * Checks if insert auditing has been enabled for this entity, by looking up
   * configuration properties.
   *
   * @return True if auditing is enabled otherwise false
   */
  private boolean isInsertAuditingEnabled() {

    final String dtlsClassName = this.getEntityAdapter().getDtlsClass().getName();
    final StringBuffer property = new StringBuffer();
    // The property is built from the dtls package up to "struct", then the entity and method
    // names, e.g. "norvora.casepcr.entity." + entity name + "." + insert method name; a class name
    // without "struct" makes substring throw.
    property.append(
      dtlsClassName.substring(0, dtlsClassName.indexOf("struct"))).append(
        this.getEntityName()).append(".").append(this.getInsertMethodName());
    return Configuration.getBooleanProperty(
      property.toString(), false);
  }

  // Obtains the audit mappings helper reflectively; null if it cannot be found.
  private Object getHelperInstance() {

    Class<?> auditClass = null;
    AuditMappingsHelper auditMappingHelper = null;

    try {
      // Both the factory class and its method are looked up by name, so any failure to find or
      // call them is caught below. In that case the stack trace is printed, null is returned and
      // the insert goes ahead without an audit helper.
      auditClass = Class.forName("norvora.fact.AuditMappingsFactory");

      final Class[] types = new Class[0];

      final Method method = auditClass.getMethod("getHelperInstance",
        types);
      // The method is static, so the receiver passed to invoke is ignored.
      auditMappingHelper = (AuditMappingsHelper) method.invoke(auditClass);

    } catch (final Exception e) {
      e.printStackTrace();
    }

    return auditMappingHelper;

  }

  /**
   * Checks to see if the entity adapter supports optimistic locking by
   * attempting to get the version number of the entity represented by this
   * builder's dtls struct.
   *
   * @return True if optimistic locking is enabled otherwise false
   */
  private boolean isOptimisticLockingEnabled() {

    try {
      // The returned version number is not needed; only whether the adapter throws
      // UnimplementedException decides the result.
      this.getEntityAdapter().getVersionNo(getDtls());

      return true;
    } catch (final UnimplementedException ue) {

      return false;
    }
  }

  // Rejects a configuration whose dates overlap another published one for the
  // same case type and case configuration.
  private void preInsertValidation() {

    final List<PCRConfiguration> pcrConfigurationList = this.pcrConfigurationDAO.listNonSuperseded();
    final DateRange dateRange = new DateRange(
      this.getDtls().startDate, this.getDtls().endDate);

    for (final PCRConfiguration pcrConfiguration : pcrConfigurationList) {

      // The row being inserted is skipped by comparing IDs, so it cannot clash with itself. A
      // clash needs the same case type code, the same case configuration, PUBLISHED status and
      // overlapping dates. For example, a new configuration that starts before a published one for
      // the same case ends is rejected, while a draft with the same dates is not.
      if ((pcrConfiguration.getID().longValue() != this.getDtls().pcrConfigurationID)
        && (pcrConfiguration.getCaseType().getCode().equals(this.getDtls().caseType))
        && (pcrConfiguration.getCaseConfigurationID() == this.getDtls().caseConfigurationID)
        && (pcrConfiguration.getConfigurationStatus().equals(PCRSTATUSEntry.PUBLISHED))
        && (dateRange.overlapsWith(pcrConfiguration.getDateRange()))) {
        // The loop does not stop here, so each overlapping configuration adds its own error
        // through ValidationHelper.
        ValidationHelper.addValidationError(
          BPOPCRCONFIGURATIONExceptionCreator.ERR_XFV_DATES_OVERLAP());
      }

    }

  }

}
