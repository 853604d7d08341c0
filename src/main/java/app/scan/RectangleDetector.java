/*
 * detect grows a box out from a start square, moving one side at a time in the order right,
 * bottom, left, top, for as long as the next line out still has a set bit. It repeats these rounds
 * until no side moves. It then sweeps a short diagonal inward across each corner of the box with
 * findBlackPointOnLine, and returns the four points found, each moved one pixel. If the box
 * reaches an image edge, or a corner sweep finds nothing, it throws NotFoundException.
 */
package app.scan;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;

import com.google.zxing.common.detector.MathUtils;

/**
 * 从图片中心向外扩展边框，检测黑色矩形的四个角点
 */
public final class RectangleDetector {
    public final BitMatrix image;
    public final int height;
    public final int width;
    /**
     * The start square spans initSize / 2 on each side of (x, y), edges included. For example,
     * initSize 10 at x = 50 gives columns 45 to 55.
     */
    public final int leftInit;
    public final int rightInit;
    public final int downInit;
    public final int upInit;

    public RectangleDetector(BitMatrix image) throws NotFoundException {
        // For a 100 by 80 image this starts at left 45, right 55, up 35, down 45.
        this(image, 10, image.getWidth() / 2, image.getHeight() / 2);
    }

    public RectangleDetector(BitMatrix image, int initSize, int x, int y) throws NotFoundException {
        this.image = image;
        height = image.getHeight();
        width = image.getWidth();
        leftInit = x - initSize / 2;
        rightInit = x + initSize / 2;
        upInit = y - initSize / 2;
        downInit = y + initSize / 2;
        // Refuses a start square that touches or crosses an edge, so the first scans in detect
        // stay inside the image. With the default size, width and height must each be at least 11.
        if (upInit < 0 || leftInit < 0 || downInit >= height || rightInit >= width) {
            throw NotFoundException.getNotFoundInstance();
        }
    }

    /**
     * Checks the inclusive range from..to along row fixed (horizontal) or column fixed (vertical),
     * and stops at the first set bit. If from is greater than to, nothing is scanned and the
     * result is false.
     */
    public final boolean hasBlackLine(int from, int to, int fixed, boolean horizontal) {
        if (horizontal) {
            for (int x = from; x <= to; x++) {
                if (image.get(x, fixed)) {
                    return true;
                }
            }
        } else {
            for (int y = from; y <= to; y++) {
                if (image.get(fixed, y)) {
                    return true;
                }
            }
        }
        return false;

    }

    public final ResultPoint[] detect() throws NotFoundException {
        int left = leftInit;
        int right = rightInit;
        int up = upInit;
        int down = downInit;
        boolean sizeExceeded = false;
        // Starts true so the outer loop runs at least once; each round resets it, and it becomes
        // true only when some side moves past a dark line.
        boolean aBlackPointFoundOnBorder = true;

        boolean atLeastOneBlackPointFoundOnRight = false;
        boolean atLeastOneBlackPointFoundOnBottom = false;
        boolean atLeastOneBlackPointFoundOnLeft = false;
        boolean atLeastOneBlackPointFoundOnTop = false;
        while (aBlackPointFoundOnBorder) {

            aBlackPointFoundOnBorder = false;


            //从左往右移
            boolean rightBorderNotWhite = true;
            // Before the first set bit is met, the side moves across white columns. Afterwards it
            // moves only while the column still has a set bit, and stops at the first all-white
            // column. The found flags carry over between rounds, so later rounds only push the
            // side outward across dark lines.
            while ((rightBorderNotWhite || !atLeastOneBlackPointFoundOnRight) && right < width) {
                rightBorderNotWhite = hasBlackLine(up, down, right, false);
                if (rightBorderNotWhite) {
                    right++;
                    aBlackPointFoundOnBorder = true;
                    atLeastOneBlackPointFoundOnRight = true;

                } else if (!atLeastOneBlackPointFoundOnRight) {
                    right++;
                }
            }

            // A side reaching the image edge means the shape touches or runs past it, so the loop
            // stops and detect fails below.
            if (right >= width) {
                sizeExceeded = true;
                break;
            }

            //从右往下移
            boolean bottomBorderNotWhite = true;
            // Same scan as the right side, run over rows from left to right; the bottom, left and
            // top scans each use the box as the earlier scans in this round left it.
            while ((bottomBorderNotWhite || !atLeastOneBlackPointFoundOnBottom) && down < height) {
                bottomBorderNotWhite = hasBlackLine(left, right, down, true);
                if (bottomBorderNotWhite) {
                    down++;
                    aBlackPointFoundOnBorder = true;
                    atLeastOneBlackPointFoundOnBottom = true;

                } else if (!atLeastOneBlackPointFoundOnBottom) {
                    down++;
                }
            }

            if (down >= height) {
                sizeExceeded = true;
                break;
            }

            //从下往左移
            boolean leftBorderNotWhite = true;
            // Moves outward toward column 0; left dropping below 0 ends the search just as right
            // reaching width does.
            while ((leftBorderNotWhite || !atLeastOneBlackPointFoundOnLeft) && left >= 0) {
                leftBorderNotWhite = hasBlackLine(up, down, left, false);
                if (leftBorderNotWhite) {
                    left--;
                    aBlackPointFoundOnBorder = true;
                    atLeastOneBlackPointFoundOnLeft = true;

                } else if (!atLeastOneBlackPointFoundOnLeft) {
                    left--;
                }
            }

            if (left < 0) {
                sizeExceeded = true;
                break;
            }

            //从左往上
            boolean topBorderNotWhite = true;
            // The top scan ends the round; if any of the four sides moved, another round runs with
            // the larger box.
            while ((topBorderNotWhite || !atLeastOneBlackPointFoundOnTop) && up >= 0) {
                topBorderNotWhite = hasBlackLine(left, right, up, true);
                if (topBorderNotWhite) {
                    up--;
                    aBlackPointFoundOnBorder = true;
                    atLeastOneBlackPointFoundOnTop = true;
                } else if (!atLeastOneBlackPointFoundOnTop) {
                    up--;
                }
            }

            if (up < 0) {
                sizeExceeded = true;
                break;
            }

        }


        if (sizeExceeded) {
            throw NotFoundException.getNotFoundInstance();
        }

        // The box width limits how far each corner sweep may move inward.
        int maxSize = right - left;


        ResultPoint z = null;
        // Pass i checks the diagonal from (left, down - i) to (left + i, down), so the sweep moves
        // inward from the bottom-left corner and stops at the first set bit. It gives up once i
        // reaches maxSize.
        for (int i = 1; z == null; i++) {
            if (i < maxSize) {
                z = findBlackPointOnLine(left, down - i, left + i, down);
            } else {
                break;
            }
        }
        if (z == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        ResultPoint t = null;
        // Same sweep from the top-left corner, along diagonals from (left, up + j) to (left + j,
        // up).
        for (int j = 1; t == null; j++) {
            if (j < maxSize) {
                t = findBlackPointOnLine(left, up + j, left + j, up);
            } else {
                break;
            }
        }
        if (t == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        ResultPoint r = null;
        // Same sweep from the top-right corner, along diagonals from (right, up + x) to (right -
        // x, up).
        for (int x = 1; r == null; x++) {
            if (x < maxSize) {
                r = findBlackPointOnLine(right, up + x, right - x, up);
            } else {
                break;
            }
        }
        if (r == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        ResultPoint k = null;
        // Same sweep from the bottom-right corner, along diagonals from (right, down - y) to
        // (right - y, down).
        for (int y = 1; k == null; y++) {
            if (y < maxSize) {
                k = findBlackPointOnLine(right, down - y, right - y, down);
            } else {
                break;
            }
        }
        if (k == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        // z is the bottom-left point, t the top-left, r the top-right and k the bottom-right.
        float lx = z.getX();
        float ly = z.getY();
        float rx = r.getX();
        float ry = r.getY();
        float kx = k.getX();
        float ky = k.getY();
        float tx = t.getX();
        float ty = t.getY();
        // The bottom-right x picks which one-pixel offsets are used. For example, in a 100-wide
        // image, kx = 40 is below 50, so the first set applies.
        boolean horizontal = kx < width / 2.0f;
        ResultPoint[] h = null;
        if (horizontal) {
            h = new ResultPoint[]{
                    new ResultPoint(tx - 1, ty + 1),  // tl
                    new ResultPoint(lx + 1, ly + 1),  // bl
                    new ResultPoint(rx - 1, ry - 1),  // tr
                    new ResultPoint(kx + 1, ky - 1),  // br
            };
        } else {
            // In this set, each point moves one pixel toward the inside of the box.
            h = new ResultPoint[]{
                    new ResultPoint(tx + 1, ty + 1),  // tl
                    new ResultPoint(lx + 1, ly - 1),  // bl
                    new ResultPoint(rx - 1, ry + 1),  // tr
                    new ResultPoint(kx - 1, ky - 1),  // br
            };
        }

        return h;
    }

    // 找到线段两端之间的黑点
    public final ResultPoint findBlackPointOnLine(float startX, float startY, float endX, float endY) {

        // Takes about one sample per unit of length, rounding each to a pixel, and never samples
        // the end point itself. For example, the i = 3 corner diagonal is about 4.24 long, giving
        // 4 samples spaced 0.75 apart on each axis. A length that rounds to 0 runs no samples and
        // returns null.
        int distance = MathUtils.round(MathUtils.distance(startX, startY, endX, endY));
        float deltaX = (endX - startX) / distance;
        float deltaY = (endY - startY) / distance;
        for (int i = 0; i < distance; i++) {
            int x = MathUtils.round(startX + i * deltaX);
            int y = MathUtils.round(startY + i * deltaY);
            if (image.get(x, y)) {
                return new ResultPoint(x, y);
            }
        }
        return null;
    }


}
