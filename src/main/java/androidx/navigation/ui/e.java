package androidx.navigation.ui;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.mibeza.modules.login_register.main.LoginRegisterActivity;
import com.mibeza.modules.splash.SaveFcmTokenContinuationKt;
import com.mibeza.modules.splash.SplashViewModel;

import org.json.JSONObject;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * App callbacks that the minifier parked under this name; kind picks the branch and the type
 * target is cast to.
 */
public final class e implements GraphRequest.GraphJSONObjectCallback, OnCompleteListener<String> {
    public final Object target;
    public final int kind;

    public e(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** Kind 3: the Graph "me" answer (id, email) fills the options screen's social login request. */
    @Override
    public final void onCompleted(JSONObject json, GraphResponse response) {
        LoginRegisterActivity activity = (LoginRegisterActivity) target;
        if (json != null) {
            activity.socialLoginRequest.setUserID(json.optString("id"));
            activity.socialLoginRequest.setEmail(json.optString("email"));
        }
    }

    /** Kind 4: the push token is saved once the task succeeds. */
    @Override
    public final void onComplete(Task<String> task) {
        SplashViewModel viewModel = (SplashViewModel) target;
        if (task.isSuccessful()) {
            String token = task.getResult();
            BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> SaveFcmTokenContinuationKt.saveFCMTokenInSession(viewModel, token, continuation));
        }
    }
}
