package vision.support;

import com.google.android.gms.dynamite.DynamiteModule;

import java.util.concurrent.atomic.AtomicReference;

import m9.i_2;

/**
 * Checks whether a dynamite module is available.
 *
 */
public abstract class ModuleAvailability {

  /**
   * Returns true if the requested module is available.
   *
   * @param reference cache for the module availability.
   * @param name name of the module.
   */
  public static boolean isModuleAvailable(AtomicReference reference, String name) {
    // A null reference means no check yet; after the first check the stored Boolean is returned.
    if (reference.get() != null) {
      return (Boolean) reference.get();
    }

    // Counts as available only when the returned value is above zero.
    boolean isAvailable = DynamiteModule.a(i_2.c().b(), name) > 0;
    reference.set(isAvailable);

    return isAvailable;
  }
}
