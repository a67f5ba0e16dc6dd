// Stand-in for the host's business object manager of export and import.
package norvora.util.ctm.bom;

import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.exception.InformationalException;

import org.w3c.dom.Document;

/** Exports a business object as an XML document and imports such a document. */
public interface ReadAndUpsertBOM {

  /** The rows of the object as an XML document. */
  Document read(BusinessObjectIdentifier identifier);

  /** Stores the rows of a document made by {@link #read}: each is modified or inserted. */
  void upsert(Document document) throws InformationalException;
}
