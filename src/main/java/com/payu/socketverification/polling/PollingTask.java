/*
 * Polls a push service over HTTP for the final status of a UPI payment, using the reference id,
 * service URL and poll interval held in the static paymentResponse. VerifyRunnable on
 * verifyHandler sends VERIFY requests and FinishRunnable on finishHandler sends FINISH requests;
 * each request runs in a PayUNetworkAsyncTask that reports back through
 * onPayuNetworkAsyncTaskResponse on taskListener. A result found in the pending list reposts the
 * verify runnable after the poll interval, and any other result goes to verifyCallback and stops
 * polling. Callers set the public fields before use: sendRequest needs paymentResponse and
 * taskListener, and reposting needs both verify fields.
 */
package com.payu.socketverification.polling;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;

import com.payu.socketverification.bean.PayUNetworkAsyncTaskData;
import com.payu.socketverification.bean.SocketSingletonHolder;
import com.payu.socketverification.core.PayUNetworkAsyncTask;
import com.payu.socketverification.interfaces.PayUSocketEventListener;
import com.payu.socketverification.interfaces.PayuNetworkAsyncTaskInterface;
import com.payu.socketverification.socket.PollingBase;
import com.payu.socketverification.socket.SocketPaymentResponse;
import com.payu.socketverification.socket.VerifyResponseListener;
import com.payu.socketverification.util.PayULogger;
import com.payu.socketverification.util.PayUNetworkConstant;
import com.payu.socketverification.util.ResponseParser;

import org.json.JSONException;
import org.json.JSONObject;

public final class PollingTask extends PollingBase implements PayuNetworkAsyncTaskInterface {

    /**
     * Static, so every PollingTask instance shares it. sendRequest reads the reference id and push
     * service URL from it, and the response handler reads the poll interval in seconds.
     */
    public static SocketPaymentResponse paymentResponse;
    /**
     * Receiver handed to each PayUNetworkAsyncTask. Responses arrive on this object, which need
     * not be the instance that sent the request.
     */
    public PollingTask taskListener;

    public Handler verifyHandler;
    /**
     * cancelPolling sets this and verifyHandler to null, so after a cancel every null check skips
     * the repost and the verify loop ends.
     */
    public VerifyRunnable verifyRunnable = new VerifyRunnable();
    public Handler finishHandler;
    public FinishRunnable finishRunnable = new FinishRunnable();

    public VerifyResponseListener verifyCallback;
    public Activity activity;

    // forcecount is the number of times the verify request is sent to the server before the server is forced to send a response
    public int forceCount = -1;

    // currentForceCount is the variable that keeps the track of the current tries
    public int currentForceCount = 1;

    /**
     * Removes pending posts and then nulls the handlers and runnables. Nothing in this class
     * recreates them, so cancelling cannot be undone. A second call does nothing because the null
     * checks fail.
     */
    public final void cancelPolling(){
        if(finishHandler != null && finishRunnable != null) {
            finishHandler.removeCallbacks(finishRunnable);
            finishHandler = null;
            finishRunnable = null;
        }
        if(verifyHandler != null && verifyRunnable != null) {
            verifyHandler.removeCallbacks(verifyRunnable);
            verifyHandler = null;
            verifyRunnable = null;
        }
    }

    /**
     * Builds a JSON POST with payuId and, for VERIFY, a force flag. It runs on the thread pool
     * executor, and the reply comes back to onPayuNetworkAsyncTaskResponse with the same action
     * string.
     */
    public final void sendRequest(String action){

        PayUNetworkAsyncTaskData taskData = new PayUNetworkAsyncTaskData();
        taskData.setHttpMethod("POST");

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("payuId",paymentResponse.getReferenceId());
        } catch (JSONException e) {
            PayULogger.log(e.getMessage());
            PayUSocketEventListener payUSocketEventListener = SocketSingletonHolder.SINGLETON.eventListener;
            if(payUSocketEventListener != null) {
                payUSocketEventListener.errorReceived(1003, "Parsing " + e.getMessage());
            }
            cancelPolling();
            e.printStackTrace();
        }

        // Any action other than "VERIFY" goes to /upi/finish and carries no force flag.
        if(action.equals("VERIFY")){
            taskData.setUrl(paymentResponse.getPushServiceUrl() + "/upi/verify");
            PayULogger.log("Force Count Needed " + forceCount);
            PayULogger.log("Force Count current " + currentForceCount);
            // With forceCount 3, the counter goes 1 (force false, becomes 2), 2 (false, becomes
            // 3), then 3 (force true, reset to 1). With the default -1 the counter starts at 1 and
            // only grows, so force stays false.
            if(currentForceCount == forceCount){
                currentForceCount = 1;
                try {
                    jsonObject.put("force",true);
                } catch (JSONException e) {
                    e.printStackTrace();
                    PayUSocketEventListener payUSocketEventListener = SocketSingletonHolder.SINGLETON.eventListener;
                    if(payUSocketEventListener != null) {
                        payUSocketEventListener.errorReceived(1003, "Verify Polling " + e.getMessage());
                    }
                    cancelPolling();
                }
            }else{
                try {
                    jsonObject.put("force",false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                currentForceCount++;
            }
        }else{
            taskData.setUrl(paymentResponse.getPushServiceUrl() + "/upi/finish");
        }

        taskData.setPostData(String.valueOf(jsonObject));
        taskData.setContentType("application/json");

        // The action string travels with the task so the response handler can pick the VERIFY or
        // FINISH branch.
        PayUNetworkAsyncTask payUNetworkAsyncTask = new PayUNetworkAsyncTask(taskListener, action);
        payUNetworkAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, taskData);
    }

    /**
     * Posted with postDelayed on verifyHandler, so each run sends one VERIFY request and the
     * response handler decides whether to post it again.
     */
    class VerifyRunnable implements Runnable {
        @Override
        public void run() {
            PayULogger.log("Post Delayed... ");
            sendRequest("VERIFY");
        }
    }

    class FinishRunnable implements Runnable {
        @Override
        public void run() {
            sendRequest("FINISH");
        }
    }

    /**
     * Polling is cancelled before the listener hears of the cancellation, so no further verify
     * post is left queued.
     */
    @Override
    public void onTranscationCancelled() {
        cancelPolling();
        PayUSocketEventListener payUSocketEventListener = SocketSingletonHolder.SINGLETON.eventListener;
        if(payUSocketEventListener != null) {
            payUSocketEventListener.transactionCancelled();
        }
    }

    @Override
    public void onPayuNetworkAsyncTaskResponse(final String response, final String action) {
        if (verifyCallback != null) {
            //Checking Which process is called
            switch (action) {
                case "FINISH": {
                    // Resets the force counter so a later verify cycle starts counting from the
                    // beginning.
                    currentForceCount = 1;
                    PayULogger.log("Finish response " + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);

                        if (jsonObject.has("result")) {
                            if (PayUNetworkConstant.PENDING_STATUS_LIST.contains(jsonObject.getString("result").toLowerCase())) {
                                if (verifyRunnable != null && verifyHandler != null) {
                                    // The interval is a string in seconds that is converted to
                                    // milliseconds, for example "5" becomes 5000.
                                    verifyHandler.postDelayed(verifyRunnable, Long.parseLong(paymentResponse.getUpiServicePollInterval()) * 1000);
                                }
                            } else {
                                if (verifyCallback != null){
                                    verifyCallback.getVerifyResponse(true, ResponseParser.parse(jsonObject.get("result").toString()));
                                    cancelPolling();
                                }
                            }
                        }
                    } catch (JSONException e) {
                        PayUSocketEventListener payUSocketEventListener = SocketSingletonHolder.SINGLETON.eventListener;
                        if (payUSocketEventListener != null) {
                            payUSocketEventListener.errorReceived(1003, "Server Error while finishing");
                        }
                        e.printStackTrace();
                    }
                    // Every FINISH response that reaches this point cancels polling and closes the
                    // activity, whether the result was final, pending or unreadable.
                    cancelPolling();
                    // Skips finish() when the activity is already closing or has been destroyed.
                    if (activity != null && !activity.isFinishing() && !activity.isDestroyed())
                        activity.finish();
                    break;
                }
                case "VERIFY":
                    if (response != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            if (jsonObject.has("result")) {
                                if (PayUNetworkConstant.PENDING_STATUS_LIST.contains(jsonObject.getString("result").toLowerCase())) {
                                    if (verifyRunnable != null && verifyHandler != null)
                                        verifyHandler.postDelayed(verifyRunnable, Long.parseLong(paymentResponse.getUpiServicePollInterval()) * 1000);
                                } else {
                                    if(verifyCallback != null){
                                        verifyCallback.getVerifyResponse(true, ResponseParser.parse(jsonObject.get("result").toString()));
                                        cancelPolling();
                                    }
                                }
                            } else {
                                // A reply with no result field counts as still pending and
                                // schedules another verify.
                                if (verifyRunnable != null && verifyHandler != null)
                                    verifyHandler.postDelayed(verifyRunnable, Long.parseLong(paymentResponse.getUpiServicePollInterval()) * 1000);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            PayUSocketEventListener payUSocketEventListener = SocketSingletonHolder.SINGLETON.eventListener;
                            if(payUSocketEventListener != null) {
                                payUSocketEventListener.errorReceived(1003, e.getMessage());
                            }
                            PayULogger.log("Jsonexception " + e.getMessage());
                            // Unparseable verify replies are reported with code 1003 and end
                            // polling.
                            cancelPolling();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
