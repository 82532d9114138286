/*
 * Runnable that logs under tag "jjlthread", then passes its constructor's Jjl instance to
 * Jjl.updateCache.
 */
package unnamed;

import android.util.Log;

import yqf.Jjl;

public final class JjlUpdateTask implements Runnable {

    private Jjl jjl;
    public JjlUpdateTask(Jjl jjl) {
       this.jjl = jjl;
    }
	
    @Override
    public final void run() {
            Log.v("jjlthread", "开始更新掘金链代码获取");
            Jjl.updateCache(jjl);
    }

}
