/*
 * Computes a point on a circle around (x, y) with radius r, with the angle in degrees; because 90
 * adds r to y, the angle turns clockwise on a screen where y grows downward.
 */
package app.ui.util;

public class AngleMath {
    /**
     * Each branch reduces the angle to an acute one and applies the quadrant's signs, which
     * matches x + r·cos, y + r·sin. For example, center (0,0), r 10 and angle 150 use 30°, giving
     * x = -8.66 and y = 5. Negative angles take the first branch and angles of 360 or more take
     * the last.
     */
    public static float[] getPointOnArc(float x, float y, float r, float angle) {
        float[] point = new float[2];
        double tempA = Math.toRadians(angle);
        if (angle < 90) {
            point[0] = (float) (x + r * Math.cos(tempA));
            point[1] = (float) (y + r * Math.sin(tempA));
        } else if (angle == 90) {
            point[0] = x;
            point[1] = y + r;
        } else if (angle > 90 && angle < 180) {
            tempA = (180 - angle) * Math.PI / 180;
            point[0] = (float) (x - r * Math.cos(tempA));
            point[1] = (float) (y + r * Math.sin(tempA));
        } else if (angle == 180) {
            point[0] = x - r;
            point[1] = y;
        } else if (angle > 180 && angle < 270) {
            tempA = (angle - 180) * Math.PI / 180;
            point[0] = (float) (x - r * Math.cos(tempA));
            point[1] = (float) (y - r * Math.sin(tempA));
        } else if (angle == 270) {
            point[0] = x;
            point[1] = y - r;
        } else {
            tempA = (360 - angle) * Math.PI / 180;
            point[0] = (float) (x + r * Math.cos(tempA));
            point[1] = (float) (y - r * Math.sin(tempA));
        }
        return point;
    }
}
