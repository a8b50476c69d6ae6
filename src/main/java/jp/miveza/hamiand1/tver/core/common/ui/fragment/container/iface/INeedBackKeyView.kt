package jp.miveza.hamiand1.tver.core.common.ui.fragment.container.iface

interface INeedBackKeyView {
    /**
     * @return true if your override this method to handle back key
     */
    fun onBackPressed(): Boolean
}
