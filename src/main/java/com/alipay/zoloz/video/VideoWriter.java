package com.alipay.zoloz.video;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Writes NV21 frames into an H.264 MP4 file with MediaCodec and MediaMuxer. The caller queues
 * commands (startNewMovie, addFrame, closeMovie); a VideoWriterWorker on its own thread runs them
 * until stop. The static accessors are the worker's view of a writer.
 */
public class VideoWriter {
    static final String MIME = "video/avc";
    static final int FRAME_RATE = 15;
    static final long TIMEOUT_US = 10000;
    static final int MAX_DRAIN_TRIES = 100;

    public enum CommandType {
        rStartNewMovie, rAddMovieFrame, rCloseMoveFile
    }

    public static class FrameCommand {
        public final CommandType type;
        public final Uri target;
        public final VideoFrame frame;
        public final Object extra;

        FrameCommand(CommandType type, Uri target, VideoFrame frame, Object extra) {
            this.type = type;
            this.target = target;
            this.frame = frame;
            this.extra = extra;
        }
    }

    /**
     * Hears what the writer does: logs, errors, the finished file and its figures.
     */
    public interface Reporter {
        void log(String msg);

        void logError(String code, String msg);

        void onVideoFinished(VideoWriter writer, Object extra);

        void report(HashMap<String, String> figures);
    }

    public final long createTime = System.currentTimeMillis();
    private final ConcurrentLinkedQueue<FrameCommand> queue = new ConcurrentLinkedQueue<>();
    private final RecordParams params;
    private final Reporter reporter;
    private volatile boolean running;
    private volatile boolean recording;
    private volatile boolean error;
    private long startTime;
    private File outputFile;
    private String options;
    private int frameCount;
    private MediaCodec encoder;
    private MediaMuxer muxer;
    private boolean muxerStarted;
    private int trackIndex = -1;

    public VideoWriter(RecordParams params, Reporter reporter) {
        this.params = params;
        this.reporter = reporter;
    }

    public void start() {
        running = true;
        Thread worker = new Thread(new VideoWriterWorker(this, params, this), "video-writer");
        worker.setDaemon(true);
        worker.start();
    }

    public void stop() {
        running = false;
    }

    public void startNewMovie(Uri target) {
        recording = true;
        queue.add(new FrameCommand(CommandType.rStartNewMovie, target, null, null));
    }

    public void addFrame(VideoFrame frame) {
        queue.add(new FrameCommand(CommandType.rAddMovieFrame, null, frame, null));
    }

    public void closeMovie(Object extra) {
        queue.add(new FrameCommand(CommandType.rCloseMoveFile, null, null, extra));
    }

    public boolean isRecording() {
        return recording;
    }

    public boolean hasError() {
        return error;
    }

    public byte[] getVideoBytes() {
        try {
            return outputFile == null ? new byte[0] : Files.readAllBytes(outputFile.toPath());
        } catch (IOException e) {
            return new byte[0];
        }
    }

    static boolean isRunning(VideoWriter w) {
        return w.running;
    }

    static FrameCommand pollCommand(VideoWriter w) {
        return w.queue.poll();
    }

    static void setStartTime(VideoWriter w, long time) {
        w.startTime = time;
    }

    static long getStartTime(VideoWriter w) {
        return w.startTime;
    }

    static void setOutputFile(VideoWriter w, File file) {
        w.outputFile = file;
    }

    static void setOptions(VideoWriter w, String options) {
        w.options = options;
    }

    static void setFrameCount(VideoWriter w, int count) {
        w.frameCount = count;
    }

    static int getFrameCount(VideoWriter w) {
        return w.frameCount;
    }

    static int getWidth(VideoWriter w) {
        return w.params.width;
    }

    static int getHeight(VideoWriter w) {
        return w.params.height;
    }

    static Reporter getReporter(VideoWriter w) {
        return w.reporter;
    }

    static void setError(VideoWriter w, boolean error) {
        w.error = error;
    }

    static MediaCodec getEncoder(VideoWriter w) {
        return w.encoder;
    }

    static void setEncoder(VideoWriter w, MediaCodec encoder) {
        w.encoder = encoder;
    }

    static MediaMuxer getMuxer(VideoWriter w) {
        return w.muxer;
    }

    static void setMuxer(VideoWriter w, MediaMuxer muxer) {
        w.muxer = muxer;
    }

    static void setMuxerStarted(VideoWriter w, boolean started) {
        w.muxerStarted = started;
        if (!started) {
            w.trackIndex = -1;
        }
    }

    static void setRecording(VideoWriter w, boolean recording) {
        w.recording = recording;
    }

    /**
     * Opens encoder and muxer for the current file once; later calls keep them. The options
     * ("profile=high" etc. as key=value pairs separated by ';') are set on the format.
     */
    static void prepareEncoder(VideoWriter w) throws IOException {
        if (w.encoder != null) {
            return;
        }
        MediaFormat format = MediaFormat.createVideoFormat(MIME, w.params.width, w.params.height);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
        format.setInteger(MediaFormat.KEY_BIT_RATE, w.params.bitrate);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
        if (w.options != null) {
            for (String option : w.options.split(";")) {
                String[] kv = option.split("=", 2);
                if (kv.length == 2 && kv[1].matches("-?\\d+")) {
                    format.setInteger(kv[0].trim(), Integer.parseInt(kv[1].trim()));
                } else if (kv.length == 2) {
                    format.setString(kv[0].trim(), kv[1].trim());
                }
            }
        }
        MediaCodec codec = MediaCodec.createEncoderByType(MIME);
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        codec.start();
        w.encoder = codec;
        w.muxer = new MediaMuxer(w.outputFile.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        w.muxer.setOrientationHint(w.params.rotation);
    }

    /**
     * Queues one frame to the encoder; encodeMode 1 reorders NV21 chroma to NV12 first. False when
     * the encoder had no free input buffer.
     */
    static boolean encodeFrame(VideoWriter w, VideoFrame frame, int width, int height, int encodeMode) {
        int index = w.encoder.dequeueInputBuffer(TIMEOUT_US);
        if (index < 0) {
            return false;
        }
        byte[] data = encodeMode == 1 ? nv21ToNv12(frame.data, width, height) : frame.data;
        ByteBuffer input = w.encoder.getInputBuffer(index);
        input.clear();
        int length = Math.min(data.length, input.remaining());
        input.put(data, 0, length);
        w.encoder.queueInputBuffer(index, 0, length, presentationUs(w.frameCount), 0);
        return true;
    }

    /**
     * Moves encoded output to the muxer. With a frame, takes what is ready; with null, ends the
     * stream and drains to its end.
     */
    static void drainEncoder(VideoWriter w, int frameCount, VideoFrame frame) {
        if (w.encoder == null) {
            return;
        }
        if (frame == null) {
            int index = w.encoder.dequeueInputBuffer(TIMEOUT_US);
            if (index >= 0) {
                w.encoder.queueInputBuffer(index, 0, 0, presentationUs(frameCount), MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            }
        }
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        for (int tries = 0; tries < MAX_DRAIN_TRIES; tries++) {
            int out = w.encoder.dequeueOutputBuffer(info, TIMEOUT_US);
            if (out == MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (frame != null) {
                    break;
                }
            } else if (out == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                w.trackIndex = w.muxer.addTrack(w.encoder.getOutputFormat());
                w.muxer.start();
                w.muxerStarted = true;
            } else if (out >= 0) {
                ByteBuffer data = w.encoder.getOutputBuffer(out);
                if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0 && w.muxerStarted) {
                    data.position(info.offset);
                    data.limit(info.offset + info.size);
                    w.muxer.writeSampleData(w.trackIndex, data, info);
                }
                w.encoder.releaseOutputBuffer(out, false);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    break;
                }
            }
        }
    }

    static long presentationUs(int frameIndex) {
        return frameIndex * 1000000L / FRAME_RATE;
    }

    static byte[] nv21ToNv12(byte[] nv21, int width, int height) {
        byte[] nv12 = nv21.clone();
        int start = width * height;
        for (int i = start; i + 1 < nv12.length; i += 2) {
            nv12[i] = nv21[i + 1];
            nv12[i + 1] = nv21[i];
        }
        return nv12;
    }
}
