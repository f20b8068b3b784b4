package provider;

/**
 * Source of platform properties; it declares none yet.
 */
public interface PropertySource {
}
