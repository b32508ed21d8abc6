/*
 * Blends a sharp input with a blurred second input per pixel, with the weight taken from each
 * pixel's distance to a center point or to a line through it. Each parameter is kept in a field as
 * well as sent as a uniform, because uniform locations are only known after onInit(). The
 * constructor fills every field with defaults, and onInit() sends them all again. onTransform()
 * sets all six parameters at once, and setSecondTexture() queues the id of the texture used as the
 * blurred input on the next draw.
 */
package com.alrato.lightroom.filter;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.GPUImageTwoInputFilter;

import com.alrato.lightroom.util.TransformListener;

public class TiltShiftFilter extends GPUImageTwoInputFilter implements TransformListener {
    /**
     * Uniform locations, still 0 until onInit() looks them up.
     */
    private int typeLocation;
    private int centerLocation;
    private int farthestClearLocation;
    private int nearestFullBlurLocation;
    private int rotationAngleLocation;
    private int aspectRatioLocation;

    /**
     * Stored values of the six uniforms, sent again by onInit().
     */
    private int type;
    private FloatPair center;
    private float farthestClearAreaDistance;
    private float nearestFullBlurAreaDistance;
    private float tiltShiftRotationAngle;
    private float imageWidthAndHeightRatio;

    /**
     * Both samples are read at textureCoordinate, and x is multiplied by the ratio before any
     * distance is taken; with ratio 2, for example, x spans 0 to 2 while y spans 0 to 1. Type 0
     * gives d = 0, type 1 gives the distance to the center, and type 2 gives the distance to the
     * line through the center at the rotation angle, so angle 0 gives d = |y - centerY|, a
     * horizontal band. Below farthestClearAreaDistance the sharp color is kept; beyond it,
     * smoothstep ramps toward the blurred color. With 0.2 and 0.4, a pixel at d = 0.3 gets b =
     * 0.5, an even mix.
     */
    private static String FRAGMENT_SHADER = "" +
            "precision lowp float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "varying highp vec2 textureCoordinate2;\n" +
            "\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform sampler2D inputImageTexture2;\n" +
            "\n" +
            "uniform int type;\n" +
            "uniform vec2 center;\n" +
            "uniform float farthestClearAreaDistance;\n" +
            "uniform float nearestFullBlurAreaDistance;\n" +
            "uniform float tiltShiftRotationAngle;\n" +
            "uniform float imageWidthAndHeightRatio;\n" +
            "\n" +
            "void main()\n" +
            "{\n" +
            "    lowp vec4 sharpImageColor = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    lowp vec4 blurredImageColor = texture2D(inputImageTexture2, textureCoordinate);\n" +
            "    \n" +
            "    vec2 normalizedCoordinate =  textureCoordinate * vec2(imageWidthAndHeightRatio, 1.0);\n" +
            "    vec2 normalizedCenter = center * vec2(imageWidthAndHeightRatio, 1.0);\n" +
            "    \n" +
            "    float d;\n" +
            "    if (type == 0) {\n" +
            "        d = 0.0;\n" +
            "    } else if (type == 1) {\n" +
            "        d = distance(normalizedCenter,normalizedCoordinate);\n" +
            "    } else if (type == 2) {\n" +
            "        float tanAngle = tan(tiltShiftRotationAngle);\n" +
            "        d = abs(tanAngle * normalizedCoordinate.x - normalizedCoordinate.y + normalizedCenter.y - normalizedCenter.x * tanAngle ) / sqrt(tanAngle * tanAngle + 1.0);\n" +
            "    }\n" +
            "    vec4 mask;\n" +
            "    if (d < farthestClearAreaDistance) {\n" +
            "        mask = vec4(.0,.0,.0,1.0);\n" +
            "    } else {\n" +
            "        float b = smoothstep(farthestClearAreaDistance, nearestFullBlurAreaDistance, d);\n" +
            "        mask = vec4(b,b,b,1.0);\n" +
            "    }\n" +
            "    gl_FragColor = mix(sharpImageColor,blurredImageColor, mask);\n" +
            "}\n";

    public TiltShiftFilter() {
        super(FRAGMENT_SHADER);
        // Gives every field a value so onInit() can send them again. setCenter would throw on a null
        // center.
        resetToDefaults();
    }


    @Override
    public void onTransform(int type, float centerX, float centerY, float farthestClearAreaDistance,
                            float nearestFullBlurAreaDistance, float tiltShiftRotationAngle,
                            float imageWidthAndHeightRatio) {
        // A new FloatPair is built for the center on each call, and every setter stores its value
        // and sends the uniform.
        setType(type);
        setCenter(new FloatPair(centerX, centerY));
        setFarthestClearAreaDistance(farthestClearAreaDistance);
        setNearestFullBlurAreaDistance(nearestFullBlurAreaDistance);
        setTiltShiftRotationAngle(tiltShiftRotationAngle);
        setImageWidthAndHeightRatio(imageWidthAndHeightRatio);
    }

    @Override
    public void onInit() {
        super.onInit();
        typeLocation = GLES20.glGetUniformLocation(getProgram(), "type");
        centerLocation = GLES20.glGetUniformLocation(getProgram(), "center");
        farthestClearLocation = GLES20.glGetUniformLocation(getProgram(), "farthestClearAreaDistance");
        nearestFullBlurLocation = GLES20.glGetUniformLocation(getProgram(), "nearestFullBlurAreaDistance");
        rotationAngleLocation = GLES20.glGetUniformLocation(getProgram(), "tiltShiftRotationAngle");
        aspectRatioLocation = GLES20.glGetUniformLocation(getProgram(), "imageWidthAndHeightRatio");
        // Values set before this point were sent while the locations were not yet looked up, so
        // each stored value is sent again with the real locations.
        setType(type);
        setCenter(center);
        setFarthestClearAreaDistance(farthestClearAreaDistance);
        setNearestFullBlurAreaDistance(nearestFullBlurAreaDistance);
        setTiltShiftRotationAngle(tiltShiftRotationAngle);
        setImageWidthAndHeightRatio(imageWidthAndHeightRatio);
    }

    public void setSecondTexture(int textureId) {
        // InputTextureTask applies the id on the draw thread and replaces the second input
        // whenever the id differs.
        runOnDraw(new InputTextureTask(this, textureId));
    }

    public void resetToDefaults() {
        // Defaults: distance to the center at (0.5, 0.5), sharp within 0.2, full blend from 0.4,
        // angle 0 and ratio 1.
        setType(1);
        setCenter(new FloatPair(0.5f, 0.5f));
        setFarthestClearAreaDistance(0.2f);
        setNearestFullBlurAreaDistance(0.4f);
        setTiltShiftRotationAngle(0f);
        setImageWidthAndHeightRatio(1f);
    }

    public void setType(final int type) {
        this.type = type;
        setInteger(typeLocation, type);
    }

    public void setCenter(final FloatPair center) {
        this.center = center;
        // The pair is read at once, so a null center throws before any uniform is queued; its
        // values are compared with texture coordinates, where (0.5, 0.5) is the middle.
        final float[] floatArray = {center.offsetX, center.offsetY};

        setFloatVec2(centerLocation, floatArray);
    }

    public void setFarthestClearAreaDistance(final float distance) {
        this.farthestClearAreaDistance = distance;
        setFloat(farthestClearLocation, distance);
    }

    public void setNearestFullBlurAreaDistance(final float distance) {
        this.nearestFullBlurAreaDistance = distance;
        setFloat(nearestFullBlurLocation, distance);
    }

    public void setTiltShiftRotationAngle(final float angle) {
        this.tiltShiftRotationAngle = angle;
        // The shader takes tan() of this value, so it is in radians, and it is used only when the
        // type is 2.
        setFloat(rotationAngleLocation, angle);
    }

    public void setImageWidthAndHeightRatio(final float ratio) {
        this.imageWidthAndHeightRatio = ratio;
        // Scales x in both the pixel coordinate and the center before distances are measured.
        setFloat(aspectRatioLocation, ratio);
    }

}
