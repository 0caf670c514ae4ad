/*
 * Single callback class for several callback interfaces; each method casts c to the type it needs.
 * onComplete(File) reads a weights file into float tensors, renames them through b.n, builds a b
 * model and then, for every request in the list in c, downloads a missing rule file or hands the
 * local one to an e callback that stores file and model in the request. The remaining methods
 * cancel a scheduled future or save a notification token, start an app update flow, run an event
 * store cleanup, and fill four code fields from a received SMS.
 */
package com.facebook.appevents.ml;

import android.content.Intent;

import com.mibeza.modules.dashboard.activity.DashBoardActivity;
import com.mibeza.modules.login_register.email.verifyemail.VerifyEmailActivity;
import com.mibeza.modules.login_register.main.LoginRegisterViewModel;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;
import java.util.regex.Pattern;


/**
 * One callback type for several interfaces. c holds the payload each method casts to its own type,
 * and only onComplete(Task) reads b_3. A payload of another type fails with ClassCastException.
 */
public final class f implements com.facebook.appevents.internal.FileDownloadTask.Callback, com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection, com.google.android.gms.tasks.OnCompleteListener, com.google.android.gms.tasks.OnSuccessListener, androidx.activity.result.ActivityResultCallback
{
	public final int b_3;
    public final Object c;

    public f(Object payload, int kind) {
        super();
        this.b_3 = kind;
        this.c = payload;
    }

    @Override
	public final void onComplete(com.google.android.gms.tasks.Task task) {
        switch (this.b_3) {
            // Kind 3 cancels the future without interrupting a running task; every other kind
            // treats c as a LoginRegisterViewModel.
            case 3:
                ((ScheduledFuture) this.c).cancel(false);
                return;
            default:
                LoginRegisterViewModel viewModel = (LoginRegisterViewModel) this.c;
                // A failed task or a null token saves nothing; otherwise saving runs in a
                // coroutine in the view model's scope, so it is cancelled when that view model is
                // cleared.
                if (task.isSuccessful()) {
                    String token = (String) task.getResult();
                    if (token != null) {
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                                (scope, continuation) -> com.mibeza.modules.login_register.main.SaveNotificationTokenSuspendLambdaKt.saveNotificationToken(viewModel, token, continuation));
                    }
                }
                return;
        }
    }

    @Override
	public final void onSuccess(Object obj) {
        try {
            DashBoardActivity activity = (DashBoardActivity) c;
            com.google.android.play.core.appupdate.AppUpdateInfo updateInfo = (com.google.android.play.core.appupdate.AppUpdateInfo) obj;
            // The flow starts only when updateAvailability() returns 2; the update type passed is
            // 1 when the activity's update state is 1 and 0 otherwise, and 100 is the request code
            // the activity's result will carry.
            if (updateInfo.updateAvailability() == 2) {
                activity.getAppUpdateInfo().startUpdateFlowForResult(updateInfo, activity.getUpdateState() != 1 ? 0 : 1, activity, 100);
            }
        } catch (Throwable throwable) {
            // Any throwable leaves unchanged through rethrow, which never returns, so the throw
            // statement only completes the method's control flow.
            throw rethrow(throwable);
        }
    }

    @Override
	public final Object execute() {
        // Returns whatever cleanUp returns, so the guard passes it back to its caller.
        return ((com.google.android.datatransport.runtime.scheduling.persistence.EventStore) c).cleanUp();
    }

    @Override
	public final void onComplete(File file) {
        List requests = (List) c;
        // When CrashShieldHandler has flagged Utils, parsing is skipped and tensors ends as null.
        boolean crashing = com.facebook.internal.instrument.crashshield.CrashShieldHandler.isObjectCrashing(Utils.class);
        int index = 0;
        HashMap tensors;
        parse: {
            if (!crashing) {
                try {
                    InputStream stream = new FileInputStream(file);
                    // available() is taken as the file length and the whole file is read into one
                    // array.
                    int available = stream.available();
                    DataInputStream input = new DataInputStream(stream);
                    byte[] bytes = new byte[available];
                    input.readFully(bytes);
                    input.close();
                    // Layout: a 4-byte little-endian length n, n bytes of UTF-8 JSON mapping
                    // tensor names to shapes, then raw little-endian floats. With n = 20 the JSON
                    // spans bytes 4 to 23 and the first tensor starts at byte 24.
                    if (available >= 4) {
                        ByteBuffer header = ByteBuffer.wrap(bytes, 0, 4);
                        header.order(ByteOrder.LITTLE_ENDIAN);
                        int headerLength = header.getInt();
                        int offset = headerLength + 4;
                        // A file shorter than its declared header falls through to the null result
                        // below.
                        if (available >= offset) {
                            String json = new String(bytes, 4, headerLength, kotlin.text.Charsets.UTF_8);
                            org.json.JSONObject root = new org.json.JSONObject(json);
                            org.json.JSONArray names = root.names();
                            int count = names.length();
                            // Keys are copied out of the JSON names array; an empty object gives
                            // no keys and an empty map.
                            String[] keys = new String[count];
                            int lastKey = count - 1;
                            if (lastKey >= 0) {
                                int keyIndex = 0;
                                while (true) {
                                    int nextKey = keyIndex + 1;
                                    keys[keyIndex] = names.getString(keyIndex);
                                    if (nextKey > lastKey) {
                                        break;
                                    }
                                    keyIndex = nextKey;
                                }
                            }
                            // Sorting fixes the read order: float blocks are consumed by key name
                            // in ascending order, so the file must store them in that order.
                            if (count > 1) {
                                Arrays.sort(keys);
                            }
                            tensors = new HashMap<>();
                            int keyIndex = 0;
                            while (true) {
                                if (keyIndex >= count) {
                                    break parse;
                                }
                                String key = keys[keyIndex];
                                keyIndex++;
                                if (key == null) {
                                    continue;
                                }
                                org.json.JSONArray dims = root.getJSONArray(key);
                                int dimCount = dims.length();
                                int[] shape = new int[dimCount];
                                int lastDim = dimCount - 1;
                                int size;
                                // Each key maps to an array of dimension sizes and size is their
                                // product, e.g. [2, 3] gives 6 floats, 24 bytes.
                                if (lastDim >= 0) {
                                    size = 1;
                                    while (true) {
                                        int next = index + 1;
                                        shape[index] = dims.getInt(index);
                                        size *= shape[index];
                                        if (next > lastDim) {
                                            break;
                                        }
                                        index = next;
                                    }
                                } else {
                                    // An empty dimension list counts as one value, but a(shape)
                                    // then throws on the empty shape and the catch below leaves
                                    // tensors null.
                                    size = 1;
                                }
                                int byteCount = size * 4;
                                int end = offset + byteCount;
                                // Not enough data left for this tensor.
                                if (end > available) {
                                    // Leaving the loop this way, rather than through break parse,
                                    // ends at the null assignment, so one truncated tensor
                                    // discards the whole map.
                                    break;
                                }
                                ByteBuffer tensorBytes = ByteBuffer.wrap(bytes, offset, byteCount);
                                tensorBytes.order(ByteOrder.LITTLE_ENDIAN);
                                a tensor = new a(shape);
                                // Copies size floats into the new tensor's buffer, whose length a
                                // computes as the same product.
                                tensorBytes.asFloatBuffer().get(tensor.c, 0, size);
                                tensors.put(key, tensor);
                                // index is shared with the dimension loop and must start at 0 for
                                // the next key; offset moves to the next block.
                                index = 0;
                                offset = end;
                            }
                        }
                    }
                } catch (Exception exception) {
                    // Malformed file: no tensors are returned.
                } catch (Throwable throwable) {
                    com.facebook.internal.instrument.crashshield.CrashShieldHandler.handleThrowable(throwable, Utils.class);
                }
            }
            // Reached on every path except a complete parse: short file, short tensor data, an
            // exception, or a flagged Utils.
            tensors = null;
        }
        HashMap renamed;
        rename: {
            missing: {
                if (tensors != null) {
                    renamed = new HashMap<>();
                    Map mapping;
                    if (!com.facebook.internal.instrument.crashshield.CrashShieldHandler.isObjectCrashing(b.class)) {
                        try {
                            mapping = b.n;
                        } catch (Throwable throwable) {
                            com.facebook.internal.instrument.crashshield.CrashShieldHandler.handleThrowable(throwable, b.class);
                            mapping = null;
                        }
                    } else {
                        mapping = null;
                    }
                    for (Map.Entry entry : (Set<Map.Entry>) tensors.entrySet()) {
                        String name = (String) entry.getKey();
                        // Names present in b.n are replaced by their mapped value and others are
                        // kept; a name mapped to null abandons renaming and leaves renamed null.
                        if (mapping.containsKey(entry.getKey())) {
                            name = (String) mapping.get(entry.getKey());
                            if (name == null) {
                                break missing;
                            }
                        }
                        renamed.put(name, entry.getValue());
                    }
                    break rename;
                }
            }
            renamed = null;
        }
        b model;
        if (renamed == null) {
            model = null;
        } else {
            model = null;
            try {
                // A failing constructor leaves model null, and then no request is processed.
                model = new b(renamed, null);
            } catch (Exception exception) {
                // The model could not be built from these weights.
            }
        }
        if (model != null) {
            for (d.b request : (List<d.b>) requests) {
                // The rule file name is built by androidx.core.util.c.a from request.a_4, an
                // underscore, request.d_4 and "_rule", and the file lives in the ML directory.
                String ruleFileName = androidx.core.util.c.a(
                        new StringBuilder().append(request.a_4).append('_'), request.d_4, "_rule");
                String ruleUrl = request.c;
                // The e callback stores this model and the rule file in the request and runs its
                // completion runnable.
                com.facebook.appevents.internal.FileDownloadTask.Callback callback = new e(request, model);
                File ruleFile = new File(Utils.getMlDir(), ruleFileName);
                // A download starts only when a URL is known and the file is not yet on disk;
                // otherwise the callback runs at once with the local file, which may not exist
                // when the URL is null.
                if (ruleUrl != null && !ruleFile.exists()) {
                    new com.facebook.appevents.internal.FileDownloadTask(ruleUrl, ruleFile, callback).execute(new String[0]);
                    continue;
                }
                callback.onComplete(ruleFile);
            }
        }
    }

    @Override
	public final void onActivityResult(Object obj) {
        VerifyEmailActivity activity = (VerifyEmailActivity) c;
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
        // -1 is Activity.RESULT_OK; any other result or missing data leaves the fields untouched.
        if (result.getResultCode() == -1) {
            Intent data = result.getData();
            if (data != null) {
                // String.valueOf turns a missing extra into "null"; every non-digit, including
                // those letters, then becomes a space.
                String message = String.valueOf(data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE"));
                String spaced = Pattern.compile("[^\\d]").matcher(message).replaceAll(" ");
                // Trim surrounding whitespace.
                int end = spaced.length() - 1;
                int start = 0;
                int trimmingEnd = 0;
                // Trims characters at or below the space character: start advances past leading
                // ones, then end moves back past trailing ones, stopping at the first non-blank
                // end character or when start passes end.
                while (start <= end) {
                    int whitespace;
                    if (kotlin.jvm.internal.Intrinsics.compare(spaced.charAt(trimmingEnd == 0 ? start : end), 32) <= 0) {
                        whitespace = 1;
                    } else {
                        whitespace = 0;
                    }
                    if (trimmingEnd == 0) {
                        if (whitespace == 0) {
                            trimmingEnd = 1;
                            continue;
                        }
                        start++;
                        continue;
                    }
                    if (whitespace == 0) {
                        break;
                    }
                    end--;
                }
                String trimmed = spaced.subSequence(start, end + 1).toString();
                // Runs of spaces collapse to one, leaving digit groups separated by single spaces,
                // e.g. "Code 4821, valid 10 min" becomes "4821 10".
                String code = Pattern.compile(" +").matcher(trimmed).replaceAll(" ");
                // A message with no digits becomes "-1", which has fewer than four characters and
                // so returns below.
                if (kotlin.jvm.internal.Intrinsics.areEqual(code, "")) {
                    code = "-1";
                }
                // The last group of digits is the code.
                char[] digits = String.valueOf(code.substring(code.lastIndexOf(' ') + 1)).toCharArray();
                // In the example above the last group is "10", so nothing is filled; a last group
                // of five or more digits fills the fields with its first four.
                if (digits.length < 4) {
                    return;
                }
                activity.binding.otpField1.setText(String.valueOf(digits[0]));
                activity.binding.otpField2.setText(String.valueOf(digits[1]));
                activity.binding.otpField3.setText(String.valueOf(digits[2]));
                activity.binding.otpField4.setText(String.valueOf(digits[3]));
                // Cursors are hidden in all four fields once the code is filled in.
                activity.binding.otpField1.setCursorVisible(false);
                activity.binding.otpField2.setCursorVisible(false);
                activity.binding.otpField3.setCursorVisible(false);
                activity.binding.otpField4.setCursorVisible(false);
            }
        }
    }

    /**
     * The unchecked cast to T is erased at run time, so any throwable, checked or not, is thrown
     * unchanged without a throws clause naming it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
