/*
 * Builds, on each call, a fixed list of module classes looked up by name, with each class loaded
 * through Class.forName so that a missing class surfaces as an unchecked error instead of an
 * incomplete list.
 */
package valrano;

import com.facebook.inject.LibraryModule;
import com.facebook.inject.autorequire.ModuleListContainer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GeneratedModuleLists implements ModuleListContainer {
  @Override
  public final List<Class<? extends LibraryModule>> getModuleClasses(String key) {
    List list;
    List moduleClasses;
    try {
      // Only the empty key has a module list; any other key yields none.
      if (key.equals("")) {
        list = new ArrayList();
        // The list keeps this insertion order; if any lookup fails, the whole list is dropped.
        list.add(Class.forName("com.facebook.config.application.FbAppTypeModule"));
        list.add(Class.forName("com.facebook.debug.fblog.LoggingModule"));
        list.add(Class.forName("com.facebook.common.init.impl.FbAppInitializerModule"));
        list.add(Class.forName("com.facebook.auth.module.LoggedInUserModule"));
        list.add(Class.forName("com.facebook.debug.gc.GcModule"));
        list.add(Class.forName("com.facebook.common.errorreporting.memory.MemoryDumpingModule"));
        list.add(Class.forName("com.facebook.feed.module.NewsFeedModule"));
        list.add(Class.forName("com.facebook.groups.treehouse.app.GroupsAppLibraryModule"));
        // Read-only wrapper, so callers cannot add or remove modules.
        moduleClasses = Collections.unmodifiableList(list);
      } else {
        moduleClasses = Collections.emptyList();
      }
    } catch (ClassNotFoundException e) {
      // The method declares no checked exceptions, so the lookup failure is rethrown unchecked
      // with the original kept as its cause.
      throw new IllegalArgumentException("Failed to load module class", e);
    }
    return moduleClasses;
  }

  public GeneratedModuleLists() {
  }
}
