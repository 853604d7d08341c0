/*
 * Wraps a native bridge for one-time-password work: initialize records the native init status and
 * the application context, and getOtpCommon forwards its arguments to the native side and returns
 * the generated string, or null on failure. Each native call is timed, and its duration and result
 * code go to the performance monitor when TrustedTerminalUtils.shouldSample accepts the code. Two
 * private helpers recompute a given OTP on a background thread through a lazily created engine and
 * report whether it matches. They read mContext, so they depend on initialize having run first.
 */
package com.alipay.blueshield;

import app.task.BioServiceBinder;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.alipaysecuritysdk.modules.core.AlipaySecuritySdkLoggerUtil;
import com.alipay.alipaysecuritysdk.modules.core.BackgroundTaskExecutor;
import com.alipay.alipaysecuritysdk.modules.core.EventReporter;
import com.alipay.alipaysecuritysdk.modules.core.MonitorLogger;
import com.alipay.alipaysecuritysdk.modules.core.SteeException;
import com.alipay.alipaysecuritysdk.modules.core.SwitchManager;
import com.alipay.edge.face.EdgeException;
import com.alipay.edge.impl.EdgeNativeBridge;

import java.util.HashMap;

public class SafeOtpModule implements ISafeOtpModule {
    /**
     * Native init status. It stays -1 until an initialize call whose native call returns, and it
     * is passed as the category of each getOtpCommon performance log.
     */
    private int initStatus = -1;
    /**
     * Volatile so the unlocked check in testCreateSteeInstance sees an engine published by another
     * thread. It is null until creation succeeds.
     */
    volatile ITrustedEngineModule.ITrustedEngine mEngine = null;
    Context mContext = null;
    private static final Object LOCK = new Object();
    /**
     * Set when engine creation throws; the test helpers then return early, so creation is not
     * retried. A null module leaves it false, so that case is tried again next time.
     */
    private boolean createFailed = false;

    /**
     * 安全OTP初始化.
     */
    @Override
    public int initialize(final Context context) {
        long startTime = System.currentTimeMillis();
        int ret = 0;
        int errorCode;
        try {
            // On success errorCode becomes -1, so a native status other than 0 is returned as -1.
            // If the call throws, initStatus keeps its earlier value and the exception's code is
            // used instead.
            Object scpRet = EdgeNativeBridge.scpInvokeEvent(-1904161268);
            initStatus = (Integer) scpRet;
            errorCode = -1;
        } catch (EdgeException ee) {
            errorCode = ee.getErrorCode();
        }
        // 仅在初始化状态不为0时返回错误码
        if (0 != initStatus) {
            ret = errorCode;
        }
        if (0 != ret) {
            AlipaySecuritySdkLoggerUtil.withExceptionLog("SEC_SDK-ttm", "安全OTP初始化失败：", new TrustedException(ret));
        }
        long endTime = System.currentTimeMillis();

        boolean sampled = TrustedTerminalUtils.shouldSample(ret);
        if (sampled) {
            HashMap extra = BioServiceBinder.buildMap("cost", ""+(endTime - startTime), "error", ""+ret);
            MonitorLogger.logPerformance("SafeOtpModule", "initialize", String.valueOf(initStatus), extra);
        }

        // Stored after the native call whatever its outcome, so the background test tasks can
        // build the engine from the application context.
        mContext = context.getApplicationContext();

        return ret;
    }

    /**
     * 安全OTP反初始化.
     */
    @Override
    public int finitialize() {
        // 如果安全OTP需要在initialize函数中调用了相关反初始化逻辑，需要在此处添加反初始化逻辑，否则，可以不添加直接返回0。
        return 0;
    }

   // 懒加载创建用于对比测试的STEE引擎
   final void testCreateSteeInstance(Context context){
       // Double-checked locking: the outer test skips the lock once an engine exists, and the
       // inner one stops a thread that waited on LOCK from creating a second engine.
       if(mEngine == null){
           synchronized(LOCK){
               if(mEngine == null){
                   try{
                       ITrustedEngineModule module = TrustedTerminalManager.getInstance(context).getModule(ITrustedEngineModule.class);
                       if(module!=null){
                           mEngine = module.createEngine(context, "picname","test_stee");
                       }
                   }catch(Throwable tr){
                       mEngine = null;
                       createFailed = true;
                   }
               }
           }
       }
   }

   /**
    * Recomputes an OTP inside the engine from key, challenge, counter and digit count, then
    * reports how it compares with orgString. It does nothing when the STEE_VM_OTP switch is off,
    * creation failed before, or orgString is empty.
    */
   private void testSteeOtpSm3(String orgString, String orgKey, String orgChallenge, long orgCounter, int digits){
      if(!SwitchManager.isEnabled(SwitchManager.SwitchKey.STEE_VM_OTP) || createFailed){
          // 关闭开关或者之前创建就失败了，就不做了
          return;
      }

      if(TextUtils.isEmpty(orgString)){
          return;
      }
      // The engine call runs off the caller's thread, so the caller gets no result and the report
      // arrives later.
      BackgroundTaskExecutor.getInstance().execute(new Runnable() {
          @Override
          public void run() {
              testCreateSteeInstance(mContext);

              if(mEngine == null){
                  return;
              }
              long startTime = System.currentTimeMillis();
              int result = 0;
              String resultValue = null;
              try{
                  resultValue = (String) mEngine.invoke("stee_ta_c5b026a3c23ec27b120220713L", String.class, new Object[]{orgKey, orgChallenge, orgCounter, digits});
                  result = 0;
              }catch(Throwable tr){
                  result = -100;
                  if(tr instanceof SteeException){
                      result = ((SteeException) tr).errorCode;
                  }
              }finally{
                  final int stee_rtv = result;
                  // Equal is 1 only when the call succeeded and its string matches orgString
                  // exactly. The finally block reports even after a failure, with a null engine
                  // value.
                  final int stee_equal = (result==0 && orgString.equals(resultValue))?1:0;
                  HashMap params = new HashMap();
                  params.put("stee_use_time", String.valueOf(System.currentTimeMillis() - startTime));
                  params.put("stee_rtv", String.valueOf(stee_rtv));
                  params.put("stee_otp_org", orgString);
                  params.put("stee_otp_stee", resultValue);
                  params.put("stee_otp_equal", String.valueOf(stee_equal));
                  EventReporter.report("stee", "otp_sm3_test", params);
              }
          }
      });
   }

   /**
    * Same comparison as the SM3 helper, but for a byte-array key and a single factor. A null key
    * is rejected up front because its length is passed to the engine.
    */
   private void testSteeOtpSHA1(String orgString, byte[] orgKey, long orgFactor, int digits){
      if(!SwitchManager.isEnabled(SwitchManager.SwitchKey.STEE_VM_OTP) || createFailed){
          // 关闭开关或者之前创建就失败了，就不做了
          return;
      }

      if(TextUtils.isEmpty(orgString) || orgKey==null){
          return;
      }

      BackgroundTaskExecutor.getInstance().execute(new Runnable() {
          @Override
          public void run() {
              testCreateSteeInstance(mContext);
              if(mEngine == null){
                  return;
              }
              long startTime = System.currentTimeMillis();
              int result = 0;
              String resultValue = null;
              try{
                  resultValue = (String) mEngine.invoke("stee_ta_c5b026a3c23ec27b220220713L", String.class, new Object[]{orgKey, orgKey.length, orgFactor, digits});
                  result = 0;
              }catch(Throwable tr){
                  result = -100;
                  if(tr instanceof SteeException){
                      result = ((SteeException) tr).errorCode;
                  }
              }finally{
                  final int stee_rtv = result;
                  final int stee_equal = (result==0 && orgString.equals(resultValue))?1:0;
                  HashMap params = new HashMap();
                  params.put("stee_use_time", String.valueOf(System.currentTimeMillis() - startTime));
                  params.put("stee_rtv", String.valueOf(stee_rtv));
                  params.put("stee_otp_org", orgString);
                  params.put("stee_otp_stee", resultValue);
                  params.put("stee_otp_equal", String.valueOf(stee_equal));
                  // Reported under a different event name from the SM3 helper, with the same
                  // parameter keys.
                  EventReporter.report("stee", "otp_sm3_sha1_test", params);
              }
          }
      });
   }

    /**
     * Get OTP
     */
    @Override
    public String getOtpCommon(int mode1, String sms, String str, long n, int timeStep, int otpDegitly) {
        int ret = 0;

        long startTime = System.currentTimeMillis();
        String resultVal = null;
        try {
            // Arguments pass through unchanged. On EdgeException the failure is logged with its
            // code and null is returned.
            Object resultObject = EdgeNativeBridge.scpInvokeEvent(-1572659691, mode1, sms, str, n, timeStep,otpDegitly);
            resultVal = (String) resultObject;
            ret = 0;
        } catch (EdgeException e) {
            //do some log
            AlipaySecuritySdkLoggerUtil.withExceptionLog("SEC_SDK-ttm", "获取Common OTP失败：",new TrustedException(e.getErrorCode()));
            ret = e.getErrorCode();
        }
        long endTime = System.currentTimeMillis();
        boolean sampled = TrustedTerminalUtils.shouldSample(ret);
        if (sampled) {
            HashMap extra = BioServiceBinder.buildMap("cost", ""+(endTime - startTime), "error", ""+ret);
            // The third argument carries initStatus, which is -1 if no initialize call has
            // completed its native step.
            MonitorLogger.logPerformance("SafeOtpModule", "getOtpCommon", String.valueOf(initStatus), extra);
        }

        return resultVal;
    }
}
