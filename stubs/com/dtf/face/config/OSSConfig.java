// Stand-in for the face-verification SDK's upload (OSS) configuration: a type only.
package com.dtf.face.config;

public class OSSConfig {
}
