// The rectangle mask: visible inside the centred rectangle of half the frame.
// The alpha is the coverage, softened over the feather; inverse swaps inside and outside.
precision mediump float;
varying vec2 vTextureCoord;
uniform sampler2D inputImageTexture;
uniform float feather;
uniform float inverse;

void main() {
    vec2 uv = vTextureCoord;
    vec2 q = abs(uv - 0.5); float d = 0.25 - max(q.x, q.y);
    float alpha = smoothstep(-feather - 0.001, feather + 0.001, d);
    alpha = mix(alpha, 1.0 - alpha, inverse);
    gl_FragColor = texture2D(inputImageTexture, uv) * alpha;
}
