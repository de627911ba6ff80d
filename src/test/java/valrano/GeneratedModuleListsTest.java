/*
 * Checks that GeneratedModuleLists gives exactly these eight modules for the empty key and an
 * empty list for any other key. assertEquals on lists compares element by element, so a change in
 * module order fails the test even with the same eight modules.
 */
package valrano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.facebook.auth.module.LoggedInUserModule;
import com.facebook.common.errorreporting.memory.MemoryDumpingModule;
import com.facebook.common.init.impl.FbAppInitializerModule;
import com.facebook.config.application.FbAppTypeModule;
import com.facebook.debug.fblog.LoggingModule;
import com.facebook.debug.gc.GcModule;
import com.facebook.feed.module.NewsFeedModule;
import com.facebook.groups.treehouse.app.GroupsAppLibraryModule;

import java.util.Arrays;

import org.junit.Test;

public class GeneratedModuleListsTest {
  @Test
  public void onlyTheEmptyKeyListsTheEightModulesInOrder() {
    GeneratedModuleLists lists = new GeneratedModuleLists();
    assertEquals(Arrays.asList(FbAppTypeModule.class, LoggingModule.class,
        FbAppInitializerModule.class, LoggedInUserModule.class, GcModule.class,
        MemoryDumpingModule.class, NewsFeedModule.class, GroupsAppLibraryModule.class),
        lists.getModuleClasses(""));
    assertTrue(lists.getModuleClasses("other").isEmpty());
  }
}
