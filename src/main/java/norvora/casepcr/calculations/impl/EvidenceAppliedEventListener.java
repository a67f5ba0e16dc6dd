/*
 * Reacts to the evidence-applied event by re-running PCR assessment for the affected case. accept
 * admits only events whose class and type both match EvidenceAppliedEvent.EVIDENCE_APPLIED.
 * eventRaised then treats the event's primary data as a case ID and loads that case header. It
 * asks AssessPCR to assess the case twice, first for the evidence-applied run point and then for
 * the evidence-updated one.
 */
package norvora.casepcr.calculations.impl;

import com.google.inject.Inject;

import norvora.casepcr.codetable.impl.CASEPCRRUNPOINTSEntry;
import norvora.events.EvidenceAppliedEvent;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.caseheader.impl.CaseHeaderDAO;
import norvora.util.events.impl.EventFilter;
import norvora.util.events.impl.EventHandler;
import norvora.util.events.struct.Event;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;

/**
 * Listens to add evidence event.
 * 
 */

public class EvidenceAppliedEventListener implements EventFilter, EventHandler {

  @Inject
  private CaseHeaderDAO caseHeaderDAO;

  /**
   * Constructor for the EvidenceAppliedEventListener class.
   */
  public EvidenceAppliedEventListener() {
    // Fields are injected here rather than by Guice creating the instance, so caseHeaderDAO is set
    // even when the listener is built with new.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  @Override
  public boolean accept(Event event)
    throws AppException,
      InformationalException {
    
    // Class and type must both match, so an event that shares only its class with EVIDENCE_APPLIED
    // is rejected.
    if (event.eventKey.eventClass.equals(
      EvidenceAppliedEvent.EVIDENCE_APPLIED.eventClass) &&
      event.eventKey.eventType.equals(
        EvidenceAppliedEvent.EVIDENCE_APPLIED.eventType)) {
      return true;
    } else {
      return false;
    }
  }

  @Override
  public void eventRaised(Event event)
    throws AppException,
      InformationalException {

    // One AssessPCR instance serves both run points below, and both use the same case header.
    AssessPCR assessPCRObj = new AssessPCR();
    CaseHeader caseHeaderDetails = caseHeaderDAO.get(event.primaryEventData);

    // Run an assessment on adding evidence
    assessPCRObj.assess(caseHeaderDetails,
        CASEPCRRUNPOINTSEntry.EVIDENCEAPPLIED);

    // Run an assessment on updating evidence
    assessPCRObj.assess(caseHeaderDetails,
        CASEPCRRUNPOINTSEntry.EVIDENCEUPDATED);
  }
}
