// Stand-in for the ad SDK's Jjl (its link code fetched from yqfad.jjlUrl), which can't be had:
// updateCache keeps the Jjl it is handed as the cached one.
package yqf;

public class Jjl {
	public static Jjl cached;

	public static synchronized void updateCache(Jjl jjl) {
		cached = jjl;
	}
}
