// The line mask: visible on one side of a horizontal line through the centre.
// The alpha is the coverage, softened over the feather; inverse swaps inside and outside.
precision mediump float;
varying vec2 vTextureCoord;
uniform sampler2D inputImageTexture;
uniform float feather;
uniform float inverse;

void main() {
    vec2 uv = vTextureCoord;
    float d = uv.y - 0.5;
    float alpha = smoothstep(-feather - 0.001, feather + 0.001, d);
    alpha = mix(alpha, 1.0 - alpha, inverse);
    gl_FragColor = texture2D(inputImageTexture, uv) * alpha;
}
