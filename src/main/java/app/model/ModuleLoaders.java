/*
 * Exposes the class loader that loaded this class, captured once at class initialization.
 */
package app.model;

public final class ModuleLoaders
{
    public static final ClassLoader classLoader = ModuleLoaders.class.getClassLoader();
}
