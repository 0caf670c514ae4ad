package androidx.activity;

import androidx.lifecycle.ViewModelKt;

import com.mibeza.exoplayer.ExoplayerActivity;
import com.mibeza.exoplayer.ExoplayerViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * App runnables that the minifier grouped under this name; kind picks the target's type.
 */
public final class d implements Runnable {
    public final Object target;
    public final int kind;

    public d(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4: {
                // The premium recheck: asks video-info again for the current entry; its message
                // goes to messageLiveData, which shows it as a toast.
                ExoplayerActivity activity = (ExoplayerActivity) target;
                ExoplayerViewModel viewModel = activity.viewModel;
                String entryId = activity.entryId;
                String categoryId = activity.categoryId;
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT, (scope, continuation) ->
                                viewModel.loadVideoInfoMessage(entryId, categoryId, "0", continuation));
                return;
            }
            default:
                return;
        }
    }
}
