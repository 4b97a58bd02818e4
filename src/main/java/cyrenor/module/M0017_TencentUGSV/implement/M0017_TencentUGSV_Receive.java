/*
 * Turns two custom broadcast actions into script events. onReceive matches the action and copies
 * the video and cover paths into a JSON object. fireEvent then finds this module's singleton by
 * the app delegate's type ID and fires saveBtnClick or publishBtnClick through its event center.
 */
package cyrenor.module.M0017_TencentUGSV.implement;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import core.DoServiceContainer;
import core.interfaces.DoISingletonModuleFactory;
import core.object.DoEventCenter;
import core.object.DoInvokeResult;
import core.object.DoModule;

import cyrenor.module.M0017_TencentUGSV.app.M0017_TencentUGSV_App;

import org.json.JSONException;
import org.json.JSONObject;

public class M0017_TencentUGSV_Receive extends BroadcastReceiver{
    @Override
    public void onReceive(Context context, Intent intent){
        // 过滤广播
        if (intent.getAction().equals("com.M0017_TencentUGSV.fireSaveBtnClick")){
            // A missing extra comes back null, and JSONObject.put with a null value removes the
            // key, so that path is simply absent from the event data.
            String videoPath = intent.getStringExtra("videoPath");
            String videoCoverPath = intent.getStringExtra("videoCoverPath");
            try {
                fireClick("saveBtnClick", videoPath, videoCoverPath);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // This is a separate if rather than an else, but an action can equal only one of the two
        // strings, so at most one event fires per broadcast.
        if (intent.getAction().equals("com.M0017_TencentUGSV.firePublishBtnClick")){
            String videoPath = intent.getStringExtra("videoPath");
            String videoCoverPath = intent.getStringExtra("videoCoverPath");
            try {
                fireClick("publishBtnClick", videoPath, videoCoverPath);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void fireClick(String event, String videoPath, String videoCoverPath) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("videoPath", videoPath);
        jsonObject.put("videoCoverPath", videoCoverPath);
        try {
            // Failures while firing are printed and swallowed, so the broadcast ends handled but
            // without an event.
            fireEvent(event, jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fireEvent(String eventName, JSONObject jsonObject) throws Exception{
        String _uiModuleTypeID = M0017_TencentUGSV_App.getInstance().getTypeID();
        DoISingletonModuleFactory smFactory = DoServiceContainer.getSingletonModuleFactory();
        // Without a singleton factory the event is dropped silently.
        if(smFactory !=null ){
            // A null first argument with the type ID fetches the module registered under that ID.
            // The result carries the module's unique key and has the JSON as its result node.
            DoModule _doModule = DoServiceContainer.getSingletonModuleFactory().getSingletonModuleByID(null, _uiModuleTypeID);
            DoInvokeResult _invokeResult = new DoInvokeResult(_doModule.getUniqueKey());
            _invokeResult.setResultNode(jsonObject);
            DoEventCenter eventCenter = _doModule.getEventCenter();
            if(eventCenter != null){
                eventCenter.fireEvent(eventName, _invokeResult);
            }
        }
    }
}
