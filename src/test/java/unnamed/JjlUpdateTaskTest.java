/*
 * Checks that running a JjlUpdateTask stores the exact Jjl it was given in Jjl.cached.
 */
package unnamed;

import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import yqf.Jjl;

// Robolectric for android.util.Log
@RunWith(RobolectricTestRunner.class)
public class JjlUpdateTaskTest {
	@Test
	public void runHandsItsJjlToUpdateCache() {
		Jjl jjl = new Jjl();
		new JjlUpdateTask(jjl).run();
		assertSame(jjl, Jjl.cached);
	}
}
