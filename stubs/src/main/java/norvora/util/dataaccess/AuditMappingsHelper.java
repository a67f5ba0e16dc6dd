// Stand-in for the host's audit mappings helper.
package norvora.util.dataaccess;

/** Describes how an entity's changes are audited; this stand-in keeps no audit trail. */
public interface AuditMappingsHelper {
}
