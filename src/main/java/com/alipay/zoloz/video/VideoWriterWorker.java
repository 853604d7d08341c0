/*
 * Runs on a worker thread, taking frame commands from the shared VideoWriter and turning them into
 * a video file. While the writer reports running, it polls one command at a time and sleeps 10 ms
 * when none is queued. A start command resets the start time, output file, options and frame
 * count. An add command encodes one frame and drains the encoder. A close command drains once
 * more, releases the encoder and muxer, then reports timing, frame count and file size. All state
 * lives in the writer and is reached through its static accessors.
 */
package com.alipay.zoloz.video;

import android.media.MediaCodec;
import android.media.MediaMuxer;

import java.io.File;
import java.util.HashMap;

/**
 * Only writer supplies state; callbackWriter is used for nothing but the onVideoFinished callback.
 */
class VideoWriterWorker implements Runnable {
    final VideoWriter writer;
    final RecordParams params;
    final VideoWriter callbackWriter;

    public VideoWriterWorker(VideoWriter videoWriter, RecordParams recordParams, VideoWriter videoWriter2) {
        this.writer = videoWriter;
        this.params = recordParams;
        this.callbackWriter = videoWriter2;
    }

    @Override
    public void run() {
        // The condition is checked before every poll, so commands still queued when running turns
        // false are never handled.
        while (VideoWriter.isRunning(this.writer)) {
            VideoWriter.FrameCommand command = VideoWriter.pollCommand(this.writer);
            if (command == null) {
                try {
                    // Sleeping keeps an empty queue from spinning the CPU; an interrupt is
                    // swallowed and the loop simply goes on.
                    Thread.sleep(10L);
                } catch (Exception unused) {
                }
            } else {
                switch (command.type) {
                    case rStartNewMovie:
                        // This start time is what the close step subtracts when it logs how long
                        // closing took.
                        VideoWriter.setStartTime(this.writer, System.currentTimeMillis());
                        VideoWriter.setOutputFile(this.writer, new File(command.target.getPath()));
                        VideoWriter.setOptions(this.writer, this.params.options);
                        // Resetting to zero means the first frame of each movie is drained with
                        // index 0.
                        VideoWriter.setFrameCount(this.writer, 0);
                        continue;
                    case rAddMovieFrame:
                        try {
                            // prepareEncoder runs before every frame; encodeFrame uses the
                            // writer's current width and height and the mode from params, and the
                            // result is stored on the frame itself.
                            VideoWriter.prepareEncoder(this.writer);
                            command.frame.encoded = VideoWriter.encodeFrame(this.writer, command.frame, VideoWriter.getWidth(this.writer), VideoWriter.getHeight(this.writer), this.params.encodeMode);
                            // The count passed here is taken before the increment, so frames are
                            // drained as 0, 1, 2 and so on.
                            VideoWriter.drainEncoder(this.writer, VideoWriter.getFrameCount(this.writer), command.frame);
                            VideoWriter.setFrameCount(this.writer, VideoWriter.getFrameCount(this.writer) + 1);
                            // Only frames whose count after the increment is below ten are logged.
                            if (VideoWriter.getReporter(this.writer) != null && VideoWriter.getFrameCount(this.writer) < 10) {
                                VideoWriter.getReporter(this.writer).log("Info: VideoWriter encoded frame " + VideoWriter.getFrameCount(this.writer));
                                // These breaks leave only the switch, not the loop, so every path
                                // through this case reaches the next command.
                                break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A failed frame sets the error flag, but recording is not stopped and
                            // later frames are still tried.
                            VideoWriter.setError(this.writer, true);
                            if (VideoWriter.getReporter(this.writer) != null) {
                                VideoWriter.getReporter(this.writer).logError("encoded frame", "Info: VideoWriter encoded frame Error" + e.getMessage());
                                break;
                            }
                        }
                        break;
                    case rCloseMoveFile:
                        try {
                            // The last drain passes no frame, so pending encoder output is flushed
                            // before the encoder is stopped.
                            VideoWriter.drainEncoder(this.writer, VideoWriter.getFrameCount(this.writer), null);
                            try {
                                if (VideoWriter.getEncoder(this.writer) != null) {
                                    try {
                                        VideoWriter.getEncoder(this.writer).stop();
                                    } finally {
                                        // Inside finally, the encoder is released and its
                                        // reference cleared even if stop throws, and the outer
                                        // finally still shuts the muxer.
                                        VideoWriter.getEncoder(this.writer).release();
                                        VideoWriter.setEncoder(this.writer, (MediaCodec) null);
                                    }
                                }
                            } finally {
                                if (VideoWriter.getMuxer(this.writer) != null) {
                                    VideoWriter.getMuxer(this.writer).stop();
                                    VideoWriter.getMuxer(this.writer).release();
                                    VideoWriter.setMuxer(this.writer, (MediaMuxer) null);
                                    // Clearing muxerStarted together with the muxer reference
                                    // keeps the two fields in step.
                                    VideoWriter.setMuxerStarted(this.writer, false);
                                }
                            }
                            System.currentTimeMillis();
                            VideoWriter.getStartTime(this.writer);
                            if (VideoWriter.getReporter(this.writer) != null) {
                                VideoWriter.getReporter(this.writer).log("rCloseMoveFile, took " + (System.currentTimeMillis() - VideoWriter.getStartTime(this.writer)) + "ms");
                            }
                            if (VideoWriter.getReporter(this.writer) != null) {
                                VideoWriter.getReporter(this.writer).onVideoFinished(this.callbackWriter, command.extra);
                            }
                            HashMap hashMap = new HashMap();
                            // timeCost is measured from the writer's createTime, not from the
                            // start command; a writer created 5000 ms earlier gives "5000ms".
                            hashMap.put("timeCost", (System.currentTimeMillis() - this.writer.createTime) + "ms");
                            hashMap.put("frameCount", String.valueOf(VideoWriter.getFrameCount(this.writer)));
                            // Integer division by 1000 truncates: 1,234,567 bytes gives "1234kb".
                            hashMap.put("fileSize", (this.writer.getVideoBytes().length / 1000) + "kb");
                            if (VideoWriter.getReporter(this.writer) != null) {
                                VideoWriter.getReporter(this.writer).report(hashMap);
                            }
                        } catch (Throwable th) {
                            // A close failure is logged and reported as errorMsg; if that
                            // reporting itself throws, recording is cleared before the rethrow
                            // ends run.
                            try {
                                th.printStackTrace();
                                if (VideoWriter.getReporter(this.writer) != null) {
                                    VideoWriter.getReporter(this.writer).log("Error: When close file error: " + th.getMessage());
                                }
                                HashMap<String, String> hashMap2 = new HashMap<>();
                                hashMap2.put("errorMsg", th.getMessage());
                                if (VideoWriter.getReporter(this.writer) != null) {
                                    VideoWriter.getReporter(this.writer).report(hashMap2);
                                }
                            } catch (Throwable th2) {
                                VideoWriter.setRecording(this.writer, false);
                                throw th2;
                            }
                        }
                        // Reached after both a clean close and a handled failure, so recording
                        // goes false either way.
                        VideoWriter.setRecording(this.writer, false);
                        continue;
                    default:
                        // Unknown command types are ignored.
                        continue;
                }
            }
        }
    }
}
