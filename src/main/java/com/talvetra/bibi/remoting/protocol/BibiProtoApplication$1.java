package com.talvetra.bibi.remoting.protocol;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;

final class BibiProtoApplication$1
  implements Descriptors.FileDescriptor.InternalDescriptorAssigner
{
  /**
   * Stores the built file descriptor; returning null registers no extensions.
   */
  public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor descriptor)
  {
    BibiProtoApplication.descriptor = descriptor;
    return null;
  }
}
