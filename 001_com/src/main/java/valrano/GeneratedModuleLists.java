package valrano;

import com.facebook.inject.LibraryModule;
import com.facebook.inject.autorequire.ModuleListContainer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GeneratedModuleLists implements ModuleListContainer {
  @Override
  public final List<Class<? extends LibraryModule>> getModuleClasses(String str) {
    List list;
    List emptyList;
    Class<?> cls;
    try {
      // Only the empty key has a module list; any other key yields none.
      if (str.equals("")) {
        list = new ArrayList();
        // Each module is loaded by name on every call, so a class absent at runtime fails the
        // whole call rather than being skipped.
        cls = Class.forName("com.facebook.config.application.FbAppTypeModule");
        list.add(cls);
        cls = Class.forName("com.facebook.debug.fblog.LoggingModule");
        list.add(cls);
        cls = Class.forName("com.facebook.common.init.impl.FbAppInitializerModule");
        list.add(cls);
        cls = Class.forName("com.facebook.auth.module.LoggedInUserModule");
        list.add(cls);
        cls = Class.forName("com.facebook.debug.gc.GcModule");
        list.add(cls);
        cls = Class.forName("com.facebook.common.errorreporting.memory.MemoryDumpingModule");
        list.add(cls);
        cls = Class.forName("com.facebook.feed.module.NewsFeedModule");
        list.add(cls);
        cls = Class.forName("com.facebook.groups.treehouse.app.GroupsAppLibraryModule");
        list.add(cls);
        // Callers get the modules in insertion order, in a new read-only list each call.
        emptyList = Collections.unmodifiableList(list);
      } else {
        emptyList = Collections.emptyList();
      }
    } catch (ClassNotFoundException e) {
      // The original exception is kept as the cause.
      throw new IllegalArgumentException("Failed to load module class", e);
    }
    return emptyList;
  }

  public GeneratedModuleLists() {
  }
}
