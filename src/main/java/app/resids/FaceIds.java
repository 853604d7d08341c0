/*
 * Re-exports generated R.id values under shorter names, so other code can refer to them through
 * one class. Fourteen of the seventeen share the face_circle_ prefix and name per-face readings
 * such as distance, yaw, pitch and light. Two come from the smile_ group, and one names the
 * bio_framework container.
 */
package app.resids;

import com.drabelio.builder.R;

public abstract class FaceIds {
	public static final int bioFrameworkContainer = R.id.bio_framework_container;
	public static final int faceDistance = R.id.face_circle_face_distance;
	public static final int faceGaussian = R.id.face_circle_face_gaussian;
	public static final int faceId = R.id.face_circle_face_id;
	public static final int faceIntegrity = R.id.face_circle_face_integrity;
	public static final int faceLeftEyeOcclusion = R.id.face_circle_face_left_eye_occlusion;
	public static final int faceLight = R.id.face_circle_face_light;
	public static final int faceLiveScore = R.id.face_circle_face_live_score;
	public static final int faceMotion = R.id.face_circle_face_motion;
	public static final int facePitch = R.id.face_circle_face_pitch;
	public static final int faceQuality = R.id.face_circle_face_quality;
	public static final int faceRectWidth = R.id.face_circle_face_rectWidth;
	public static final int faceRightEyeOcclusion = R.id.face_circle_face_right_eye_occlusion;
	public static final int faceYaw = R.id.face_circle_face_yaw;
	/**
	 * Unlike its neighbours, hasFace drops the face_ segment after the face_circle_ prefix.
	 */
	public static final int hasFace = R.id.face_circle_has_face;
	public static final int smileMachineCode = R.id.smile_machine_code;
	public static final int smileVersionName = R.id.smile_version_name;
}
