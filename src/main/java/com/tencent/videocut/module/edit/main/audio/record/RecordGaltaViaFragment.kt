package com.tencent.videocut.module.edit.main.audio.record

/**
 * The record panel opened when the "enable_new_audio_record" flag is on. It is the record panel
 * itself; what the new recording does differently is decided by RecordAudioViewModel from the
 * same flag. PanelHeightManager gives it WRAP_CONTENT.
 */
class RecordGaltaViaFragment : RecordAudioFragment()
