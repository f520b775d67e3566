/*
 * Draws one GL texture into a framebuffer of fixed size using a full-screen quad. The constructor
 * needs a current GL context, because it fills a direct vertex buffer, links the shader pair and
 * looks up attribute and uniform locations. createFramebuffer must be called before drawTexture
 * does any work, and release deletes only the framebuffer and program, never the textures passed
 * in.
 */
package g.i.t.i.render

import android.opengl.GLES20
import android.opengl.GLES30
import app.editor.cut.engine.gl.GlUtils
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

class TextureRenderer constructor(private val width: Int, private val height: Int) {
    private val vertexBuffer: FloatBuffer
    /**
     * 0 means not created; drawTexture and isFramebufferReady both test for this.
     */
    private var framebuffer: Int = 0
    private var program: Int = -1
    private var positionAttr: Int = -1
    private var texCoordAttr: Int = -1
    private var textureUniform: Int = -1

    private val VERT_SHADER_CODE = "" +
            "attribute vec4 position;\n" +
            "attribute vec2 textureCord;\n" +
            "varying vec2 outTextureCord;\n" +
            "void main(){\n" +
            "outTextureCord =  textureCord;\n" +
            "gl_Position = position;\n" +
            "}";
    // 片段着色器
    private val FRAG_SHADER_CODE = "" +
            "precision mediump float;\n" +
            "uniform sampler2D texture;\n" +
            "varying vec2 outTextureCord;\n" +
            "void main(){\n" +
            "gl_FragColor = texture2D(texture, outTextureCord);\n" +
            "}";
    
    
    companion object {
        /**
         * Four floats per vertex: x and y, then u and v. The order bottom-left, bottom-right,
         * top-left, top-right makes a triangle strip, and v=0 at the bottom keeps GL's texture
         * origin without a flip.
         */
        private val vertexData = floatArrayOf(
            // 第一维是 xy 坐标 第二维是 texture 坐标
            -1f, -1f, 0f, 0f,  // 左下
            1f, -1f, 1f, 0f,   // 右下
            -1f, 1f, 0f, 1f,   // 左上
            1f, 1f, 1f, 1f     // 右上
        )
    }

    init {
        // 4 bytes per float; native byte order is needed for GL to read the buffer directly.
        vertexBuffer = ByteBuffer
            .allocateDirect(vertexData.size * 4)
            .order(ByteOrder.nativeOrder())
            .asFloatBuffer()
            .apply {
                position(0)
                put(vertexData)
            }
        program = GlUtils.createProgram(VERT_SHADER_CODE, FRAG_SHADER_CODE)
        GlUtils.checkGlError("linkProgram")
        positionAttr = GLES30.glGetAttribLocation(program, "position")
        texCoordAttr = GLES30.glGetAttribLocation(program, "textureCord")
        textureUniform = GLES30.glGetUniformLocation(program, "texture")
    }

    fun createFramebuffer(texture: Int) {
        framebuffer = GlUtils.createFramebuffer(texture, width, height)
    }

    fun drawTexture(texture: Int) {
        // Does nothing until createFramebuffer has run.
        if (framebuffer==0) {
            return
        }

        GlUtils.checkGlError("draw start")


        // 绑定帧缓冲
        GLES30.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer)
        // 设置视口
        GLES30.glViewport(0, 0, width, height)

        // 绘制
        GLES30.glUseProgram(program) //绑定着色器；
        GlUtils.checkGlError("glUseProgram")
        // Clears to transparent black, so areas the quad leaves uncovered stay empty.
        GLES30.glClearColor(0f, 0f, 0f, 0f)
        GLES30.glClear(GLES30.GL_COLOR_BUFFER_BIT)

        // 绑定纹理
        GLES30.glActiveTexture(GLES30.GL_TEXTURE0)
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, texture)
        GLES30.glUniform1i(textureUniform, 0) // 0 对应 GL_TEXTURE0

        GlUtils.checkGlError("glUniform1i")

        // 设置顶点属性
        vertexBuffer.position(0)
        GLES30.glEnableVertexAttribArray(positionAttr)
        // Stride 16 bytes is 4 floats, so positions start at float 0 of each vertex.
        GLES30.glVertexAttribPointer(positionAttr, 2, GLES30.GL_FLOAT, false, 16, vertexBuffer)

        // Moving the buffer to float 2 makes the texture-coordinate pointer start 8 bytes into
        // each vertex.
        vertexBuffer.position(2)
        GLES30.glEnableVertexAttribArray(texCoordAttr)
        GLES30.glVertexAttribPointer(texCoordAttr, 2, GLES30.GL_FLOAT, false, 16, vertexBuffer)

        // 绘制
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4)
        GlUtils.checkGlError("glDrawArrays")
        // 解除顶点属性
        GLES30.glDisableVertexAttribArray(positionAttr)
        GLES30.glDisableVertexAttribArray(texCoordAttr)

        // 解绑纹理
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, 0)

        // 解绑帧缓冲
        GLES30.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)

        // 刷新
        GLES30.glFlush()
    }

    fun isFramebufferReady(): Boolean {
        return framebuffer != 0
    }

    fun release() {
        // The texture passed to createFramebuffer is left alone; its owner deletes it.
        if (framebuffer != 0) {
            val framebufferArray = IntArray(1)
            framebufferArray[0] = framebuffer
            GLES30.glDeleteFramebuffers(1,framebufferArray,0)
            framebuffer = 0
        }
        if (program != -1) {
            GLES30.glDeleteProgram(program)
            program = -1
        }
    }

}
