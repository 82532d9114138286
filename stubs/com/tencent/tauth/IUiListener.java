// Stand-in for the QQ SDK's IUiListener (com.tencent.tauth): receives QQ's answers.
package com.tencent.tauth;

public interface IUiListener {
	void onComplete(Object response);

	void onError(UiError e);

	void onCancel();
}
