package jp.miveza.hamiand1.tver.core.common.domain.remoteconfig.data

/**
 * Remote Configのためのインターフェース
 */
interface RemoteConfigModel
