// The heart mask: visible inside a heart centred in the frame.
// The alpha is the coverage, softened over the feather; inverse swaps inside and outside.
precision mediump float;
varying vec2 vTextureCoord;
uniform sampler2D inputImageTexture;
uniform float feather;
uniform float inverse;

void main() {
    vec2 uv = vTextureCoord;
    vec2 p = (uv - 0.5) * vec2(2.4, -2.4); p.y += 0.3; float a = p.x * p.x + p.y * p.y - 1.0; float d = -(a * a * a - p.x * p.x * p.y * p.y * p.y);
    float alpha = smoothstep(-feather - 0.001, feather + 0.001, d);
    alpha = mix(alpha, 1.0 - alpha, inverse);
    gl_FragColor = texture2D(inputImageTexture, uv) * alpha;
}
