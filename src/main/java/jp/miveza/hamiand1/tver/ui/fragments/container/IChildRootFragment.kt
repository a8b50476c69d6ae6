package jp.miveza.hamiand1.tver.ui.fragments.container

/**
 * コンテナで初期表示されるFragment
 */
interface IChildRootFragment
