// Stand-in for the camera kit's CartoonFilter: posterized colours with dark Sobel edges,
// as a cameraview fragment shader on the external OES camera texture.
package com.stark.camera.kit.filter.customfilter;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.filter.BaseFilter;

public class CartoonFilter extends BaseFilter {

    public CartoonFilter() {
        super();
    }

    @NonNull
    @Override
    public String getFragmentShader() {
        String uv = fragmentTextureCoordinateName;
        return "#extension GL_OES_EGL_image_external : require\n"
                + "precision mediump float;\n"
                + "varying vec2 " + uv + ";\n"
                + "uniform samplerExternalOES sTexture;\n"
                + "const float levels = 6.0;\n"
                + "const vec2 texel = vec2(1.0 / 512.0, 1.0 / 512.0);\n"
                + "float lumAt(vec2 offset) {\n"
                + "    vec3 c = texture2D(sTexture, " + uv + " + offset * texel).rgb;\n"
                + "    return dot(c, vec3(0.299, 0.587, 0.114));\n"
                + "}\n"
                + "void main() {\n"
                + "    float tl = lumAt(vec2(-1.0, -1.0));\n"
                + "    float t  = lumAt(vec2( 0.0, -1.0));\n"
                + "    float tr = lumAt(vec2( 1.0, -1.0));\n"
                + "    float l  = lumAt(vec2(-1.0,  0.0));\n"
                + "    float r  = lumAt(vec2( 1.0,  0.0));\n"
                + "    float bl = lumAt(vec2(-1.0,  1.0));\n"
                + "    float b  = lumAt(vec2( 0.0,  1.0));\n"
                + "    float br = lumAt(vec2( 1.0,  1.0));\n"
                + "    float gx = (tr + 2.0 * r + br) - (tl + 2.0 * l + bl);\n"
                + "    float gy = (bl + 2.0 * b + br) - (tl + 2.0 * t + tr);\n"
                + "    float edge = length(vec2(gx, gy));\n"
                + "    vec4 color = texture2D(sTexture, " + uv + ");\n"
                + "    vec3 poster = floor(color.rgb * levels + 0.5) / levels;\n"
                + "    float ink = 1.0 - smoothstep(0.2, 0.5, edge);\n"
                + "    gl_FragColor = vec4(poster * ink, color.a);\n"
                + "}\n";
    }
}
