package deviceone.net.tsz.afinal.http;

/** Stand-in for the afinal HTTP library: the callbacks of a request, called on the main thread. */
public class AjaxCallBack<T> {
	public void onLoading(long count, long current) {
	}

	public void onSuccess(T t, String strMsg) {
	}

	public void onFailure(Throwable t, int errorNo, String strMsg, String taskId) {
	}
}
