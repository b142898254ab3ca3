package br.com.dravovik.logicahost;

/**
 * Constantes com os nomes das permissões usadas pelo aplicativo.
 */
public final class Manifest {
    /**
     * Nomes das permissões.
     */
    public static final class permission {
        /**
         * Permite um aplicativo para abrir sockets de rede.
         */
        public static final String INTERNET = "android.permission.INTERNET";

        /**
         * Permite o acesso aos serviços de media sessions.
         */
        public static final String MEDIA_CONTENT_CONTROL = "android.permission.MEDIA_CONTENT_CONTROL";

        /**
         * Permite o uso do {@link android.os.PowerManager PowerManager WakeLocks}
         * manter o processador ligado ou manter a tela ligada.
         */
        public static final String WAKE_LOCK = "android.permission.WAKE_LOCK";
    }
}
